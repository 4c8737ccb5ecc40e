package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A screen's view-model factory made with the screen's own argument, as Hilt's assisted injection
 * makes it: [kind] names the screen (1 a title's issues, 4 a shop year, 5 an issue, 6 the reader)
 * and [argument] is what its view model is for. A shop year's [factory] makes its model from the
 * year; the other screens' [factory] is a view-model factory that reads the argument from the
 * screen itself.
 */
class AssistedViewModelFactory(
    private val kind: Int,
    private val factory: Any,
    private val argument: Any?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (kind == 4) (factory as (String) -> ViewModel)(argument as String) as T
        else (factory as ViewModelProvider.Factory).create(modelClass, extras)
}
