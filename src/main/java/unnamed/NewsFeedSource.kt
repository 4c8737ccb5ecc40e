/*
 * Loads pages of news for one category or tag by passing each request to a NewsRepository, with
 * the mode chosen at construction selecting the call. The category constructor takes mode 0 for
 * category news or 1 for the category feed, and the tag constructor fixes mode 2.
 */
package unnamed

import android.os.Parcelable
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.Tag

class NewsFeedSource : PagedDataSource {

    val newsSource: NewsDataSource
    val filter: Parcelable
    val mode: Int

    constructor(newsRepository: NewsDataSource, category: Category, mode: Int) : super() {
        this.mode = mode
        newsSource = newsRepository
        filter = category
    }

    /**
     * Any mode other than 0 and 1 casts the filter to Tag, so a category source must use mode 0 or
     * 1; the data source must also be a NewsRepository at run time.
     */
    override fun loadPage(refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any? {
        return when (mode) {
            0 -> (newsSource as NewsRepository).getCategoryNews(filter as Category, refresh, currentPage, nextToken, continuation)
            1 -> {
                // Only the feed mode logs the incoming page token.
                Logger.log(arrayOf<Any?>(nextToken))
                (newsSource as NewsRepository).getCategoryFeed(filter as Category, refresh, currentPage, nextToken, continuation)
            }

            else -> {
                (newsSource as NewsRepository).getTagNews(filter as Tag, nextToken, currentPage, continuation)
            }
        }
    }

    constructor(dataSource: NewsDataSource, tag: Tag) : super() {
        mode = 2
        newsSource = dataSource
        filter = tag
    }

}
