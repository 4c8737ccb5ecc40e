package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Syncs the saved articles with the account's bookmarks, off the main thread: an article saved
 * here only is added to the account, and the account's bookmarks count as saved here. Nothing
 * happens offline or signed out.
 */
class AccountBookmarkSync(private val bookmarks: BookmarkRepository, private val newsStore: NewsStore) : BookmarkSyncWorker {
    override fun trigger() {
        CoroutineScope(AppContainer.ioDispatcher).launch {
            val remote = bookmarks.loadBookmarks(null, TYPE, null, 0, PAGE_SIZE).getOrNull() as? List<*> ?: return@launch
            SavedNewsQuery(newsStore.driver).savedNews().filter { it.apiId !in remote }.forEach {
                bookmarks.addBookmark(it.apiId, TYPE, null, null, it.webUrl, null)
            }
            remote.forEach { id ->
                newsStore.driver.execute(null, "UPDATE News SET saved = 1 WHERE apiId = ?", 1) { bindString(0, id as String?) }
            }
            newsStore.driver.notifyListeners("News")
        }
    }

    private companion object {
        const val TYPE = "news"
        const val PAGE_SIZE = 500
    }
}
