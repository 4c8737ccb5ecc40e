package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * The article host's arguments, from the intent that opened it: a list's news item, its place
 * in the list and that list (its category or tag, or the favourites), or a single article's id
 * ("newsId", as the lists' directions name it) or address.
 */
class NewsDetailViewModel(handle: SavedStateHandle) : ViewModel() {
    val newsItem: NewsItem? = handle["newsItem"]
    val articleId: String? = handle["newsId"]
    val articleUrl: String? = handle["articleUrl"]
    val category: Category? = handle["category"]
    val position: Int = handle["position"] ?: 0
    val tabName: String? = handle["tabName"]
    val idBrand: String? = handle["idBrand"]
    val tag: Tag? = handle["tag"]
    val fromFavorites: Boolean = handle["fromFavorites"] ?: false
}
