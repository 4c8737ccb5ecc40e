/*
 * Packs a news item, its id, list position, tag and notification flag into the arguments of the
 * news-list-to-news action.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** Navigation from a news list to the news opened in it. */
data class TagNewsDirection(
    val newsItem: NewsItem?,
    val newsId: String?,
    val position: Int,
    val tag: Tag?,
    val fromNotification: Boolean
) : NavDirections {

    override val actionId: Int get() = R.id.action_news_list_news

    /**
     * Null values go into the Bundle as nulls under their keys.
     */
    override val arguments: Bundle
        get() = bundleOf(
            "newsItem" to newsItem,
            "newsId" to newsId,
            "position" to position,
            "tag" to tag,
            "fromNotification" to fromNotification
        )
}
