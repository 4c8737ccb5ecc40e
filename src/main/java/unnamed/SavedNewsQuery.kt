package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime

/**
 * The news the user keeps, read from feed.db's News table. A news counts as saved by its
 * userSaved flag, or by saved when the user never set userSaved (as AdUtils.checkSaved reads it).
 * Newest first.
 */
class SavedNewsQuery(private val driver: SqlDriver) {

    fun savedNews(): List<NewsItem> = query().executeAsList()

    /** The saved news as a query that a write to News notifies. */
    fun query(): Query<NewsItem> = object : Query<NewsItem>(::toNewsItem) {
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
            null,
            "SELECT id, apiId, publicId, title, category, publicationDate, picUrl, picUrlTemplate, ratio, " +
                "header, readingTime, slideshowUrl, webUrl, saved, userSaved, mainTagName, mainTagSlug, isPremium " +
                "FROM News WHERE IFNULL(userSaved, saved) = ? ORDER BY publicationDate DESC",
            mapper,
            1
        ) { bindLong(0, 1L) }

        override fun addListener(listener: Listener) = driver.addListener("News", listener = listener)

        override fun removeListener(listener: Listener) = driver.removeListener("News", listener = listener)
    }

    private fun toNewsItem(cursor: SqlCursor): NewsItem = NewsItem(
        cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), null, cursor.getString(3),
        cursor.getString(4), OffsetDateTime.parse(cursor.getString(5)!!), cursor.getString(6),
        cursor.getString(7), cursor.getDouble(8)?.toFloat(), null, cursor.getString(9),
        cursor.getLong(10)?.toInt(), 0L, cursor.getString(11), cursor.getString(12),
        cursor.getBoolean(13)!!, cursor.getBoolean(14), cursor.getString(15), cursor.getString(16),
        cursor.getBoolean(17)!!
    )
}
