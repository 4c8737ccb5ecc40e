package unnamed

import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** Receives the clicks of a news list cell. */
interface NewsItemListener {
    /** The bookmark button of [news] was clicked. */
    fun onNewsClicked(news: NewsItem)

    fun onTagClicked(tag: Tag)

    fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem)
}
