/*
 * Builds a ConsentViewModel around the given reader for any requested class, so the cast is
 * unchecked.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConsentViewModelFactory(private val consentReader: ConsentReader) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConsentViewModel(consentReader) as T
}
