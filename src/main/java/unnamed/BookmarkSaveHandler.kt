package unnamed

import android.view.View
import com.telsanex.data.model.news.NewsItem

/** Saves the bookmark of a news item clicked in a list; [anchor] is the list screen's root view. */
interface BookmarkSaveHandler {
    suspend fun save(anchor: View, newsItem: NewsItem)
}
