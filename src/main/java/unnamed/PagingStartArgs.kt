package unnamed

import androidx.core.os.bundleOf
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

/** The article pager: the list's [newsItem] at [position] of its category or tab. */
class PagingStartArgs(
    val newsItem: NewsItem?,
    val category: Category?,
    val position: Int,
    val tabName: String?,
    val idBrand: String?,
) : StartArgs {
    override fun toBundle() = bundleOf(
        "newsItem" to newsItem, "category" to category, "position" to position, "tabName" to tabName, "idBrand" to idBrand
    )

    companion object {
        fun create(newsItem: NewsItem?, category: Category?, position: Int, tabName: String?, idBrand: String?) =
            PagingStartArgs(newsItem, category, position, tabName, idBrand)
    }
}
