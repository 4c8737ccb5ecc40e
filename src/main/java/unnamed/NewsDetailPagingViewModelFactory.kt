package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.Tag

/**
 * The article pager's view-model factory for the list it was opened from (a [category], a [tag]
 * or the favourites) at [position]; [factory] makes the view model from them.
 */
class NewsDetailPagingViewModelFactory(
    private val position: Int,
    private val factory: (Int, Category?, Tag?, Boolean) -> NewsDetailPagingViewModel,
    private val category: Category?,
    private val tag: Tag?,
    private val fromFavorites: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory(position, category, tag, fromFavorites) as T
}
