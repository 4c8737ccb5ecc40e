package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/** The view-model factory of a title's year page ([id] the title, [year], [name]); [factory] makes the view model. */
class DateTitlePagerViewModelFactory(
    private val factory: ViewModelProvider.Factory,
    @Suppress("unused") id: String,
    @Suppress("unused") year: String,
    @Suppress("unused") name: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}
