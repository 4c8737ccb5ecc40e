package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The connect SDK's view-model factory for its screen number [screen]: it makes the class asked
 * for by its no-argument constructor.
 */
class IndexedViewModelFactory(@Suppress("unused") screen: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}
