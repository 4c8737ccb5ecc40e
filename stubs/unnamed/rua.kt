// Stands in for AndroidX Lifecycle's ViewModelInitializer (a = the view model's class, b = what makes it), whose members the library keeps internal.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class rua<T : ViewModel>(@JvmField val a: Class<T>, @JvmField val b: (CreationExtras) -> T)
