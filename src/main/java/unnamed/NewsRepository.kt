package unnamed

import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.FocusPoint
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.time.OffsetDateTime

/**
 * The news kept in the local feed database. The page loads store one page of news from the API
 * and answer, through [PageContinuation] as the paging sources call them, whether it was the last.
 */
abstract class NewsRepository {

    abstract fun getCategoryNews(category: Category, refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any?

    abstract fun getCategoryFeed(category: Category, refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any?

    abstract fun getTagNews(tag: Tag, nextToken: String?, currentPage: Int, continuation: PageContinuation): Any?

    /** Builds a [NewsItem] from the columns of a news row; a missing video count counts as 0. */
    private fun newsItemMapper(
        id: Long, apiId: String, publicId: String?, cursor: String?, title: String?,
        category: String?, publicationDate: OffsetDateTime, picUrl: String?, picUrlTemplate: String?,
        ratio: Float, focusPoint: FocusPoint?, header: String?, readingTime: Int?, videoCount: Long?,
        slideshowUrl: String?, webUrl: String?, saved: Boolean, userSaved: Boolean?, tagName: String?,
        tagSlug: String?, isPremium: Boolean
    ): NewsItem = NewsItem(
        id, apiId, publicId, cursor, title, category, publicationDate, picUrl, picUrlTemplate, ratio,
        focusPoint, header, readingTime, videoCount ?: 0L, slideshowUrl, webUrl, saved, userSaved,
        tagName, tagSlug, isPremium
    )

    companion object {
        @JvmStatic
        fun createNewsItem(
            repository: NewsRepository, id: Long, apiId: String, publicId: String?, cursor: String?,
            title: String?, category: String?, publicationDate: OffsetDateTime, picUrl: String?,
            picUrlTemplate: String?, ratio: Float, focusPoint: FocusPoint?, header: String?,
            readingTime: Int?, videoCount: Long?, slideshowUrl: String?, webUrl: String?, saved: Boolean,
            userSaved: Boolean?, tagName: String?, tagSlug: String?, isPremium: Boolean
        ): NewsItem = repository.newsItemMapper(
            id, apiId, publicId, cursor, title, category, publicationDate, picUrl, picUrlTemplate, ratio,
            focusPoint, header, readingTime, videoCount, slideshowUrl, webUrl, saved, userSaved, tagName,
            tagSlug, isPremium
        )
    }
}
