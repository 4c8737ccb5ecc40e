package unnamed

import androidx.core.os.bundleOf
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** The article pager: the list's [newsItem] at [position] of its category or tab, its [tag] or the favourites. */
class PagingStartArgs(
    val newsItem: NewsItem?,
    val category: Category?,
    val position: Int,
    val tabName: String?,
    val idBrand: String?,
    val tag: Tag?,
    val fromFavorites: Boolean,
) : StartArgs {
    override fun toBundle() = bundleOf(
        "newsItem" to newsItem, "category" to category, "position" to position, "tabName" to tabName, "idBrand" to idBrand,
        "tag" to tag, "fromFavorites" to fromFavorites
    )

    companion object {
        fun create(newsItem: NewsItem?, category: Category?, position: Int, tabName: String?, idBrand: String?, tag: Tag?, fromFavorites: Boolean) =
            PagingStartArgs(newsItem, category, position, tabName, idBrand, tag, fromFavorites)
    }
}
