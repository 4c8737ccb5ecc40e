package unnamed

import app.cash.sqldelight.db.QueryResult
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Syncs the saved articles with the account's bookmarks, off the main thread: an article saved
 * here only is added to the account, one the user took out here is deleted from it, and the
 * account's other bookmarks count as saved here, each article that this device never stored
 * fetched first as its page does. Nothing happens offline or signed out.
 */
class AccountBookmarkSync(
    private val bookmarks: BookmarkRepository,
    private val newsStore: NewsStore,
    private val details: NewsDetailRepository,
) : BookmarkSyncWorker {
    override fun trigger() {
        CoroutineScope(AppContainer.ioDispatcher).launch {
            val remote = bookmarks.loadBookmarks(null, TYPE, null, 0, PAGE_SIZE).getOrNull() as? List<*> ?: return@launch
            val takenOut = apiIds("WHERE userSaved = 0").filter { it in remote }
            takenOut.forEach { bookmarks.deleteBookmark(null, it, null, TYPE) }
            SavedNewsQuery(newsStore.driver).savedNews().filter { it.apiId !in remote }.forEach {
                bookmarks.addBookmark(it.apiId, TYPE, null, null, it.webUrl, null)
            }
            val stored = apiIds("")
            (remote - takenOut.toSet()).forEach { id ->
                if (id !in stored) {
                    val detail = details.fetchDetail(id as String?, null).data?.first ?: return@forEach
                    newsStore.storeNews(NewsDetailFragment.asListItem(detail, false))
                }
                newsStore.driver.execute(null, "UPDATE News SET saved = 1 WHERE apiId = ?", 1) { bindString(0, id as String?) }
            }
            newsStore.driver.notifyListeners("News")
        }
    }

    private fun apiIds(where: String): Set<String> = newsStore.driver.executeQuery(null, "SELECT apiId FROM News $where", { cursor ->
        QueryResult.Value(buildSet { while (cursor.next().value) add(cursor.getString(0)!!) })
    }, 0).value

    private companion object {
        const val TYPE = "news"
        const val PAGE_SIZE = 500
    }
}
