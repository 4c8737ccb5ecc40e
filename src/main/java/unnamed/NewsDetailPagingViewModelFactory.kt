package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.Tag

/**
 * The article pager's view-model factory for the list it was opened from (a [category], a [tag]
 * or the favourites) at [position]; [factory] makes the view model.
 */
class NewsDetailPagingViewModelFactory(
    @Suppress("unused") position: Int,
    private val factory: ViewModelProvider.Factory,
    @Suppress("unused") category: Category?,
    @Suppress("unused") tag: Tag?,
    @Suppress("unused") fromFavorites: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = factory.create(modelClass, extras)
}
