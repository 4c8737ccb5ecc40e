/*
 * Binds one article's 23 column values to a SqlStatement at positions 0 to 22, in a fixed order
 * that has to match the statement's placeholders. Plain strings are bound directly. Reading time,
 * the two dates, tags, score and focus point are first encoded by the ArticleAdapters held in
 * columnAdapters. Nullable encoded values stay null and are never passed to their adapter.
 */
package unnamed

import com.telsanex.data.model.news.FocusPoint
import java.time.OffsetDateTime
import kotlin.Unit

class ArticleRowBinder(
    private val id: String?,
    private val slug: String?,
    private val title: String?,
    private val subtitle: String?,
    private val summary: String?,
    private val teaser: String?,
    private val category: String?,
    private val url: String?,
    private val format: String?,
    private val qualifier: String?,
    private val readingTime: Int?,
    private val columnAdapters: ColumnAdapters,
    private val publishedAt: OffsetDateTime,
    private val editedAt: OffsetDateTime,
    private val tags: List<String>?,
    private val body: String?,
    private val headline: String?,
    private val caption: String?,
    private val credit: String?,
    private val sourceName: String?,
    private val copyright: String?,
    private val language: String?,
    private val score: Float,
    private val focusPoint: FocusPoint?,
) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, id)
        statement.bindString(1, slug)
        statement.bindString(2, title)
        statement.bindString(3, subtitle)
        statement.bindString(4, summary)
        statement.bindString(5, teaser)
        statement.bindString(6, category)
        statement.bindString(7, url)
        statement.bindString(8, format)
        statement.bindString(9, qualifier)
        // Throws ClassCastException if columnAdapters holds any other adapter set.
        val adapters = columnAdapters.adapters as ArticleAdapters
        // let skips the adapter when readingTime is null, so bindLong gets null instead of an
        // encoded value.
        statement.bindLong(10, readingTime?.let { adapters.readingTimeAdapter.encode(it) })
        // The two dates cannot be null and are always encoded to strings.
        statement.bindString(11, adapters.publishedAtAdapter.encode(publishedAt))
        statement.bindString(12, adapters.editedAtAdapter.encode(editedAt))
        statement.bindString(13, tags?.let { adapters.tagsAdapter.encode(it) })
        statement.bindString(14, body)
        statement.bindString(15, headline)
        statement.bindString(16, caption)
        statement.bindString(17, credit)
        statement.bindString(18, sourceName)
        statement.bindString(19, copyright)
        statement.bindString(20, language)
        // score cannot be null, so it is always encoded and bound as a double.
        statement.bindDouble(21, adapters.scoreAdapter.encode(score))
        statement.bindString(22, focusPoint?.let { adapters.focusPointAdapter.encode(it) })
    }
}
