/*
 * Turns the continuation-style NewsRepository calls into suspend loaders: each wraps a suspend
 * block and starts it with the caller's continuation, so it returns either the Boolean result or
 * COROUTINE_SUSPENDED. A loader fetches one page of PAGE_SIZE items from the remote repository.
 * store then writes the items and their link rows in a single transaction, numbering them after
 * the list's highest position. Afterwards it notifies the "News" and table listeners so paging
 * sources reload. A result of true means the page was short, which marks the list's end.
 */
package unnamed

import androidx.paging.PagingSource
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The news lists of the feed database, filled page by page from the content API: a tag's list in
 * NewsToTag, a category's news (section type 0) and feed (type 1) in Section, each row with its
 * position in the list and the API's cursor.
 */
class NewsRepositoryImpl(
    private val remoteRepository: NewsRemoteRepositoryImpl,
    private val newsSetup: NewsSetup,
    private val newsStore: NewsStore,
    private val dispatchers: DispatcherSet
) : NewsRepository() {

    /**
     * Only refresh decides whether the section's stored list is emptied first.
     */
    override fun getCategoryNews(category: Category, refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any? =
        suspend { loadSection(category, SECTION_NEWS, refresh, nextToken) }.startCoroutineUninterceptedOrReturn(continuation)

    override fun getCategoryFeed(category: Category, refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any? =
        suspend { loadSection(category, SECTION_FEED, refresh, nextToken) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Page 0 starts the tag's list again. */
    override fun getTagNews(tag: Tag, nextToken: String?, currentPage: Int, continuation: PageContinuation): Any? =
        suspend { loadTagNews(tag, nextToken, currentPage == 0) }.startCoroutineUninterceptedOrReturn(continuation)

    fun tagNewsPagingSource(tag: Tag): PagingSource<Int, NewsItem> = TagNewsPagingSource(newsStore.driver, tag.slug)

    private suspend fun loadTagNews(tag: Tag, nextToken: String?, restart: Boolean): Boolean {
        val setup = newsSetup as DefaultNewsSetup
        // A failed fetch throws here, before anything is written, so the stored list keeps its
        // rows.
        val news = remoteRepository.fetchTagNews(tag.slug, PAGE_SIZE, nextToken, setup.primaryFilters, setup.secondaryFilters).items()
        store(news, "NewsToTag", "tagSlug = ?", { bindString(0, tag.slug) }, restart) { item, position ->
            newsStore.driver.execute(null, "INSERT OR REPLACE INTO NewsToTag(newsId, tagSlug, position, cursor) VALUES (?, ?, ?, ?)", 4) {
                bindString(0, item.apiId)
                bindString(1, tag.slug)
                bindLong(2, position)
                bindString(3, item.cursor)
            }
        }
        // For example, 13 items gives true; a full page of 20 gives false.
        return news.size < PAGE_SIZE
    }

    /** The home category's lists hold the news of every category. */
    private suspend fun loadSection(category: Category, type: Long, refresh: Boolean, nextToken: String?): Boolean {
        val setup = newsSetup as DefaultNewsSetup
        // The home category fetches without a category filter, but its rows are still stored under
        // the home category's apiId.
        val requested = if (category.isHome()) null else category
        val news = remoteRepository.fetchNews(requested, PAGE_SIZE, nextToken, setup.primaryFilters, setup.secondaryFilters).items()
        // Binds in the order of "categoryId = ? AND type = ?"; the same binder serves both the
        // DELETE and the MAX query in store.
        val inSection: SqlStatement.() -> Unit = {
            bindString(0, category.apiId)
            bindLong(1, type)
        }
        store(news, "Section", "categoryId = ? AND type = ?", inSection, refresh) { item, position ->
            newsStore.driver.execute(null, "INSERT OR REPLACE INTO Section(categoryId, newsId, type, position, cursor) VALUES (?, ?, ?, ?, ?)", 5) {
                bindString(0, category.apiId)
                bindString(1, item.apiId)
                bindLong(2, type)
                bindLong(3, position)
                bindString(4, item.cursor)
            }
        }
        return news.size < PAGE_SIZE
    }

    /**
     * Stores [news] and links them into the list of [table] that [list] selects, after its last
     * position; [restart] empties that list first.
     */
    private suspend fun store(
        news: List<NewsItem>,
        table: String,
        list: String,
        bindList: SqlStatement.() -> Unit,
        restart: Boolean,
        link: (NewsItem, Long) -> Unit
    ) = withContext(dispatchers.dbContext) {
        val driver = newsStore.driver
        // The count of placeholders in the list clause is passed to both statements, so bindList
        // has to bind exactly that many.
        val parameters = list.count { it == '?' }
        newsStore.database.transaction {
            // Runs inside the same transaction as the inserts, so the emptied list and its new
            // rows commit together.
            if (restart) driver.execute(null, "DELETE FROM $table WHERE $list", parameters, bindList)
            // An empty list has a NULL MAX, so next is 0; with positions 0 to 19 stored, next is
            // 20 and this page takes 20 to 39.
            val next = driver.executeQuery(null, "SELECT IFNULL(MAX(position) + 1, 0) FROM $table WHERE $list", { cursor ->
                cursor.next()
                QueryResult.Value(cursor.getLong(0)!!)
            }, parameters, bindList).value
            news.forEachIndexed { index, item ->
                newsStore.storeNews(item)
                // storeNews runs before link, so the News row exists for the link's newsId.
                link(item, next + index)
            }
        }
        // Notifying after the transaction lets listeners read the committed rows.
        driver.notifyListeners("News", table)
    }

    /**
     * A failed result is turned into its exception, which reaches the caller's continuation.
     */
    private fun RemoteResult<List<NewsItem>>.items(): List<NewsItem> = data ?: throw error!!

    private companion object {
        /**
         * Serves as both the request limit and the threshold for the end of the list.
         */
        const val PAGE_SIZE = 20
        /**
         * The Section type separates a category's news list (0) from its feed (1) in the same
         * table.
         */
        const val SECTION_NEWS = 0L
        const val SECTION_FEED = 1L
    }
}
