package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

/**
 * The article host's arguments, from the intent that opened it: a list's news item and its place
 * in the list, or a single article's id ("newsId", as the lists' directions name it) or address.
 */
class NewsDetailViewModel(handle: SavedStateHandle) : ViewModel() {
    val newsItem: NewsItem? = handle["newsItem"]
    val articleId: String? = handle["newsId"]
    val articleUrl: String? = handle["articleUrl"]
    val category: Category? = handle["category"]
    val position: Int = handle["position"] ?: 0
    val tabName: String? = handle["tabName"]
    val idBrand: String? = handle["idBrand"]
}
