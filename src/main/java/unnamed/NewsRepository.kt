package unnamed

import com.telsanex.data.model.news.FocusPoint
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime

/** The news kept in the local feed database. */
open class NewsRepository {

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
