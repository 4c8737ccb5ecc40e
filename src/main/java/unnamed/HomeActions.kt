package unnamed

import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/** What a category feed's rows ask of their screen. */
interface HomeActions {
    /** The category the rows belong to, read on first use. */
    val itemDecor: Lazy<Any?>

    /** The bookmark button of [news] was clicked. */
    fun onNewsClicked(news: NewsItem)

    fun onTagClicked(tag: Tag)
}
