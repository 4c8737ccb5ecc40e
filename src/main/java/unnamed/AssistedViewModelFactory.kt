package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A screen's view-model factory made with the screen's own argument, as Hilt's assisted injection
 * makes it: [kind] names the screen (1 a title's issues, 4 a shop year, 5 an issue, 6 the reader)
 * and [argument] is what its view model is for. The screen's [factory] makes the view model; it
 * reads the same argument from the screen itself.
 */
class AssistedViewModelFactory(
    @Suppress("unused") kind: Int,
    private val factory: ViewModelProvider.Factory,
    @Suppress("unused") argument: Any?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}
