/*
 * Reads a tag's news straight from the SQLDelight driver. load turns the paging key into an offset
 * and a limit, and query runs one joined SELECT for that slice and maps its rows to NewsItem. A
 * driver listener on both tables invalidates the source and is removed again when that happens.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.telsanex.data.model.news.NewsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.OffsetDateTime

/**
 * The stored news of the tag [tagSlug], in their list order, read by offset. A write to the
 * news or their tag lists ends this source, and the pager opens a new one.
 */
class TagNewsPagingSource(private val driver: SqlDriver, private val tagSlug: String) : PagingSource<Int, NewsItem>() {
    private val listener = Query.Listener { invalidate() }

    init {
        driver.addListener(*TABLES, listener = listener)
        // Once invalidated, the source is done, so its listener is detached from the driver.
        registerInvalidatedCallback { driver.removeListener(*TABLES, listener = listener) }
    }

    /** Reloads around the news last seen. */
    override fun getRefreshKey(state: PagingState<Int, NewsItem>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    /** A key is the offset of the first news; a prepend's key is the offset its page ends at. */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsItem> {
        // No key means the first load, which starts at the top.
        val key = params.key ?: 0
        // A prepend reads the rows before key: key 30 with loadSize 20 gives offset 10 and limit
        // 20, and key 10 gives offset 0 and limit 10, so no row repeats.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val items = withContext(Dispatchers.IO) { query(offset, limit) }
        // There is no previous key at offset 0, and no next key when a page comes back short, say
        // 7 rows for a limit of 20.
        return LoadResult.Page(
            items,
            if (offset == 0) null else offset,
            if (items.size < limit) null else offset + items.size
        )
    }

    private fun query(offset: Int, limit: Int): List<NewsItem> = driver.executeQuery(
        null,
        "SELECT News.id, apiId, publicId, NewsToTag.cursor, title, category, publicationDate, picUrl, picUrlTemplate, ratio, " +
            "header, readingTime, (SELECT COUNT(*) FROM Video WHERE Video.newsId = News.apiId), slideshowUrl, webUrl, saved, " +
            "userSaved, mainTagName, mainTagSlug, isPremium " +
            "FROM NewsToTag JOIN News ON News.apiId = NewsToTag.newsId WHERE NewsToTag.tagSlug = ? " +
            "ORDER BY NewsToTag.position LIMIT ? OFFSET ?",
        { cursor ->
            val items = ArrayList<NewsItem>()
            while (cursor.next().value) {
                // Indices follow the SELECT list. A NULL in a column read with !!, or an
                // unparsable publicationDate, throws, and the eleventh argument is always null.
                items.add(
                    NewsItem(
                        cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), OffsetDateTime.parse(cursor.getString(6)!!),
                        cursor.getString(7), cursor.getString(8), cursor.getDouble(9)?.toFloat(), null,
                        cursor.getString(10), cursor.getLong(11)?.toInt(), cursor.getLong(12)!!, cursor.getString(13),
                        cursor.getString(14), cursor.getBoolean(15)!!, cursor.getBoolean(16), cursor.getString(17),
                        cursor.getString(18), cursor.getBoolean(19)!!
                    )
                )
            }
            QueryResult.Value(items)
        },
        3
    ) {
        // Binds follow the placeholders' order: tag slug, then LIMIT, then OFFSET.
        bindString(0, tagSlug)
        bindLong(1, limit.toLong())
        bindLong(2, offset.toLong())
    }.value

    private companion object {
        val TABLES = arrayOf("News", "NewsToTag")
    }
}
