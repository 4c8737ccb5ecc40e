package unnamed

import android.app.Application
import androidx.core.net.toUri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.db.QueryResult
import com.telsanex.data.model.magazine.IssueBookmark
import com.telsanex.data.model.magazine.Page
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader's state: the open issue (behind the purchase check), its downloaded pages as single
 * pages (phones) and spreads (tablets), the page to reopen at, and the read events of the pages
 * shown, and the issue's articles from its table of contents. It pings the issue's
 * audience-measurement address once when the issue opens.
 */
class TokenService(
    private val application: Application,
    val networkApi: ApiService,
    private val database: AppDatabase,
    private val storage: StorageHelper,
    private val pageLoader: PageLoader,
    private val issueDataStore: IssueDataStore,
    private val billing: BillingRepository,
    private val eventQueue: ReaderEventQueue,
    private val dispatchers: AppDispatchers
) : ViewModel() {

    private val openIssue = MutableStateFlow<Issue?>(null)
    private val sourcePages = MutableStateFlow<List<Page>?>(null)
    private var tracker: MagazineTracker? = null
    private var textSizeHost: WeakReference<AppCompatActivity>? = null

    val selectedIssue = MutableLiveData<MagazineIssue?>()
    val total = MutableLiveData<Int?>()
    val thumbs = MutableLiveData<List<ReaderPage>>(emptyList())
    val articles = MutableLiveData<List<IssueArticle>>(emptyList())
    val articleLookup: LiveData<List<IssueArticle>> = articles
    /** The articles in reading order, each with the page it starts on. */
    val pages: LiveData<List<IssueArticle>> = articles
    val webViewMode: LiveData<IssueDataRow?> = openIssue.filterNotNull()
        .flatMapLatest { issueDataStore.observeIssue(it.id) }
        .asLiveData()

    var isTablet = false
    val phonePages = MutableStateFlow<List<ReaderPage>>(emptyList())
    val tabletPages = MutableStateFlow<List<ReaderPage>>(emptyList())
    var phonePagesJob: Job? = viewModelScope.launch {
        sourcePages.filterNotNull().collect { pages ->
            val issue = openIssue.value ?: return@collect
            phonePages.value = pages.map { resolve(issue, it, false) }
            thumbs.value = phonePages.value
        }
    }
    var tabletPagesJob: Job? = viewModelScope.launch {
        sourcePages.filterNotNull().collect { pages ->
            val issue = openIssue.value ?: return@collect
            // The cover alone, then the pages two by two.
            tabletPages.value = (0..pages.size / 2).map { resolve(issue, Page(it, null, ""), true) }
        }
    }

    /** Opens [bookmark]'s issue: a paid issue that the user hasn't bought shows no pages. */
    suspend fun setIssue(bookmark: IssueBookmark.Default) {
        val issue = withContext(dispatchers.dbContext) { loadIssue(bookmark.id) }
        selectedIssue.value = issue
        if (issue == null || !(issue.free || billing.purchases.value.any { issue.productId in it.products })) {
            total.value = null
            return
        }
        tracker = MagazineTracker(application, DebugConfig, issue.id, eventQueue, TrackingOrigin.READER)
        val pages = withContext(dispatchers.dbContext) { loadPages(issue.id) }
        // The audience measurement counts an opening, not the screen's recreations. The table of
        // contents is fetched at each opening too; offline, the kept copy is read.
        if (openIssue.value?.id != issue.id) {
            issueDataStore.loadIssue(issue.id)?.urlACPM?.let { viewModelScope.launch { TokenRefreshAction(this@TokenService, it)() } }
            viewModelScope.launch {
                val toc = runCatching { networkApi.getToc(issue.id).body }.getOrNull()
                articles.value = withContext(dispatchers.dbContext) {
                    toc?.let { issueDataStore.saveToc(issue.id, it) }
                    issueDataStore.loadArticles(issue.id)
                }
            }
        }
        // The kiosk database keeps no reading hash: with the id in its place, a page whose address
        // has expired gets no new ticket and stays blank.
        openIssue.value = Issue(issue.id, issue.id, issue.coverUrl, issue.isDownloaded)
        total.value = pages.size
        sourcePages.value = pages
    }

    /** The page the pager opens at, once it has [count] pages, when the screen was recreated at [restored]. */
    fun takeStartPage(restored: Int, count: Int): Int? = restored.takeIf { count > 0 && it in 0 until count }

    /** Records a read event for the page at [position] of the pager. */
    fun onPageShown(position: Int) {
        val tracker = tracker ?: return
        // Not cancelled with the screen: a page shown just before the reader closes still counts.
        viewModelScope.launch(dispatchers.dbContext + NonCancellable) { tracker.trackPageRead(position + 1) }
    }

    /** Keeps [position] as the last page read (counted from 1 in the database). */
    fun recordReadingPause(position: Int) {
        val issue = selectedIssue.value ?: return
        if (total.value == null) return
        database.issueQueries.driver.execute(
            null, "UPDATE issue SET userLastSeenPage = ?, last_seen_page = ?, last_access = ? WHERE id = ?", 4
        ) {
            bindLong(0, position + 1L)
            bindLong(1, position + 1L)
            bindLong(2, System.currentTimeMillis())
            bindString(3, issue.id)
        }
        database.issueQueries.notifyQueries(0) { emit -> emit("issue") }
    }

    fun toggleBookmarkIssue() {
        val issue = selectedIssue.value ?: return
        val bookmarked = !issue.bookmark_flag
        database.issueQueries.driver.execute(
            null, "UPDATE issue SET favorite = ?, favorite_state = ?, favorite_synced = 0, last_fav = ? WHERE id = ?", 4
        ) {
            bindBoolean(0, bookmarked)
            bindLong(1, if (bookmarked) 1L else -1L)
            bindLong(2, System.currentTimeMillis())
            bindString(3, issue.id)
        }
        database.issueQueries.notifyQueries(0) { emit -> emit("issue") }
        selectedIssue.value = issue.copy(isBookmarked = bookmarked)
    }

    fun toggleBookmarkArticle(articleId: String) {
        articles.value = articles.value?.map { if (it.article_id == articleId) it.copy(bookmark = !it.bookmark) else it }
    }

    fun isArticleBookmarked(articleId: String, issueId: String): IssueArticle? =
        articles.value?.firstOrNull { it.article_id == articleId && it.issue_id == issueId }

    /** The articles' text-size dialog opens over [activity]. */
    fun setupFlavorController(activity: AppCompatActivity) {
        textSizeHost = WeakReference(activity)
    }

    fun onModifyTextSizeClicked() {
        textSizeHost?.get()?.let { TextSizeDialogPresenter(it).show() }
    }

    private suspend fun resolve(issue: Issue, page: Page, spread: Boolean): ReaderPage =
        ReaderPage(page.position, runCatching { pageLoader.resolveLocalUri(issue, page, spread).value as android.net.Uri }.getOrNull())

    private fun loadIssue(id: String): MagazineIssue? = database.issueQueries.driver.executeQuery(
        null,
        "SELECT id, cover, is_free, storeProductId, wanted_offline, favorite, userLastSeenPage, number, format_ratio FROM issue WHERE id = ?",
        { cursor ->
            QueryResult.Value(
                if (cursor.next().value) {
                    MagazineIssue(
                        cursor.getString(0)!!, null, cursor.getLong(7)!!.toInt(), cursor.getString(1), cursor.getDouble(8)!!.toFloat(),
                        cursor.getBoolean(4) == true, cursor.getBoolean(5) == true, cursor.getString(3), null,
                        cursor.getLong(6)?.toInt()?.takeIf { it > 0 }?.minus(1), null, cursor.getBoolean(2) == true
                    )
                } else null
            )
        },
        1
    ) { bindString(0, id) }.value

    /** The issue's downloaded pages, from its first; a page on disk is read from there. */
    private fun loadPages(id: String): List<Page> = database.issuePageQueries.driver.executeQuery(
        null,
        "SELECT page, imageUrl, loaded FROM issuePage WHERE issueId = ? ORDER BY page",
        { cursor ->
            val pages = ArrayList<Page>()
            while (cursor.next().value) {
                val number = cursor.getLong(0)!!.toInt()
                val file = storage.getPageFile(number, id)
                val local = if (cursor.getBoolean(2) == true && file.exists()) file.toUri() else null
                pages.add(Page(number - 1, local, cursor.getString(1) ?: ""))
            }
            QueryResult.Value(pages as List<Page>)
        },
        1
    ) { bindString(0, id) }.value
}
