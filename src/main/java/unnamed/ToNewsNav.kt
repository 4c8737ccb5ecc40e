/*
 * Navigation to the news screen, carrying the tapped item, its category and position, and any tag,
 * search text or notification origin as arguments.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

/** To the article of [newsItem], at [position] in the list of [category]. */
class ToNewsNav(
    private val category: Category,
    private val position: Int,
    private val newsItem: NewsItem,
    private val tagName: String?,
    private val tagSlug: String?,
    private val searchText: String?,
    private val fromNotification: Boolean
) : Destination {
    /**
     * Same action as TagNewsDirection, but with category and search arguments instead of a news id
     * and a tag.
     */
    override val actionId: Int get() = R.id.action_news_list_news

    override val arguments: Bundle
        get() = bundleOf(
            "category" to category, "position" to position, "newsItem" to newsItem, "tagName" to tagName,
            "tagSlug" to tagSlug, "searchText" to searchText, "fromNotification" to fromNotification
        )
}
