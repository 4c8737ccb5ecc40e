package unnamed

import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime

/**
 * Writes an article into the News table of the news database, in the columns that table has: the
 * picture, the first tag, the subscribers-only flag and the section's name.
 */
class ArticleUpsertStatement(
    private val queries: NewsQueries,
    private val title: String?,
    sectionSlug: String?,
    audioUrl: String?,
    authorName: String?,
    authorImageUrl: String?,
    modificationDate: OffsetDateTime,
    videoUrl: String?,
    videoPosterUrl: String?,
    videoDuration: Int,
    sourceName: String?,
    imageCaption: String?,
    private val imageUrl: String?,
    imageCredit: String?,
    private val tagLabel: String?,
    private val tagSlug: String?,
    partnerName: String?,
    keywords: List<String>?,
    content: String?,
    private val restricted: Boolean,
    private val sectionName: String?,
    private val imageRatio: Float,
    private val focusPoint: FocusPoint?,
    private val apiId: String,
    private val publicationDate: OffsetDateTime,
) : () -> Unit {
    override fun invoke() = queries.insertNews(
        apiId, title, null, publicationDate, null, imageUrl, null, null, tagLabel, tagSlug, restricted, imageRatio,
        focusPoint, sectionName,
    )
}
