package unnamed

import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime

/**
 * Writes an article into the News table of the news database, in the columns that table has: its
 * author, source and body, the picture, the first tag, the subscribers-only flag and the section's name.
 */
class ArticleUpsertStatement(
    private val queries: NewsQueries,
    private val title: String?,
    sectionSlug: String?,
    audioUrl: String?,
    private val authorName: String?,
    authorImageUrl: String?,
    private val modificationDate: OffsetDateTime,
    videoUrl: String?,
    videoPosterUrl: String?,
    videoDuration: Int,
    private val sourceName: String?,
    imageCaption: String?,
    private val imageUrl: String?,
    imageCredit: String?,
    private val tagLabel: String?,
    private val tagSlug: String?,
    partnerName: String?,
    keywords: List<String>?,
    private val content: String?,
    private val restricted: Boolean,
    private val sectionName: String?,
    private val imageRatio: Float,
    private val focusPoint: FocusPoint?,
    private val apiId: String,
    private val publicationDate: OffsetDateTime,
) : () -> Unit {
    override fun invoke() {
        queries.insertNews(
            apiId, title, authorName, publicationDate, null, imageUrl, sourceName, content, tagLabel, tagSlug, restricted, imageRatio,
            focusPoint, sectionName,
        )
        // The insert gives the row its publication date as modification date; the article's own follows.
        queries.driver.execute(null, "UPDATE News SET modificationDate = ? WHERE apiId = ?", 2) {
            bindString(0, (queries.adapter.modificationDateAdapter as ColumnEncoder).encode(modificationDate) as String?)
            bindString(1, apiId)
        }
    }
}
