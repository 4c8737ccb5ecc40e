/*
 * Writes news rows into the feed database and reads back their saved flags, using the raw
 * SqlDriver of FeedDatabaseImpl. storeNews upserts in two steps, so the saved and userSaved
 * columns keep their stored values. NewsRepositoryImpl calls it inside its own transaction, while
 * save wraps it in one. withStoredSavedState gives freshly fetched lists the flags already stored.
 * Because these writes go through the driver directly, listeners of "News" are notified by the
 * callers.
 */
package unnamed

import android.view.View
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.withContext

class NewsStore(
    val database: FeedDatabase,
    private val sectionTable: SectionTable,
    private val videoTable: VideoTable,
    private val dispatchers: DispatcherSet
) : BookmarkSaveHandler {

    /**
     * Casts the database, so it must be a FeedDatabaseImpl or this throws ClassCastException.
     */
    val driver: SqlDriver get() = (database as FeedDatabaseImpl).sqlDriver

    /** Stores [news]: a new row, or the new content of its row, whose saved flags stay. */
    fun storeNews(news: NewsItem) {
        // The OffsetDateTime text is written as both dates of a new row and as the updated
        // publicationDate.
        val date = news.publicationDate.toString()
        // INSERT OR IGNORE adds a bare row only for a new apiId and leaves an existing row, flags
        // included, untouched; the UPDATE then fills in the content either way.
        driver.execute(null, "INSERT OR IGNORE INTO News(apiId, publicationDate, modificationDate) VALUES (?, ?, ?)", 3) {
            bindString(0, news.apiId)
            bindString(1, date)
            bindString(2, date)
        }
        driver.execute(
            null,
            "UPDATE News SET publicId = ?, title = ?, header = ?, category = ?, webUrl = ?, publicationDate = ?, " +
                "readingTime = ?, picUrl = ?, picUrlTemplate = ?, slideshowUrl = ?, mainTagName = ?, mainTagSlug = ?, " +
                "isPremium = ?, ratio = ? WHERE apiId = ?",
            15
        ) {
            bindString(0, news.publicId)
            bindString(1, news.title)
            bindString(2, news.header)
            bindString(3, news.category)
            bindString(4, news.webUrl)
            bindString(5, date)
            bindLong(6, news.readingTime?.toLong())
            bindString(7, news.picUrl)
            bindString(8, news.picUrlTemplate)
            bindString(9, news.slideshowUrl)
            bindString(10, news.tagName)
            bindString(11, news.tagSlug)
            bindBoolean(12, news.isPremium)
            // A missing ratio is stored as 0.
            bindDouble(13, (news.ratio ?: 0f).toDouble())
            bindString(14, news.apiId)
        }
    }

    /** [items] with the saved flags stored for them; a news never stored keeps its own. */
    suspend fun withStoredSavedState(items: List<NewsItem>): List<NewsItem> = withContext(dispatchers.dbContext) {
        // Builds one placeholder per item and binds them in item order.
        val stored = driver.executeQuery(
            null,
            "SELECT apiId, saved, userSaved FROM News WHERE apiId IN (${items.joinToString { "?" }})",
            { cursor ->
                val flags = HashMap<String, Pair<Boolean, Boolean?>>()
                // A stored saved flag is required to be non-null, while userSaved may be null.
                while (cursor.next().value) flags[cursor.getString(0)!!] = cursor.getBoolean(1)!! to cursor.getBoolean(2)
                QueryResult.Value(flags)
            },
            items.size
        ) { items.forEachIndexed { index, item -> bindString(index, item.apiId) } }.value
        // For example, an item stored with saved true and userSaved null takes those two flags; an
        // item that has no row comes back unchanged.
        items.map { item -> stored[item.apiId]?.let { (saved, userSaved) -> item.copy(saved = saved, userSaved = userSaved) } ?: item }
    }

    /** Turns the user's saved flag of [newsItem] to the opposite of the state shown, storing it first. */
    override suspend fun save(anchor: View, newsItem: NewsItem) {
        withContext(dispatchers.dbContext) {
            database.transaction {
                storeNews(newsItem)
                driver.execute(null, "UPDATE News SET userSaved = ? WHERE apiId = ?", 2) {
                    // The new flag is the opposite of what the item shows through isSaved(), not
                    // of the stored value; storeNews has already made sure the row exists.
                    bindBoolean(0, !newsItem.isSaved())
                    bindString(1, newsItem.apiId)
                }
            }
            // Sent after the transaction, so observers of News reload with the new flag.
            driver.notifyListeners("News")
        }
    }
}
