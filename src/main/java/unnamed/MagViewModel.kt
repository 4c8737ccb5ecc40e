package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.mapToOne
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One issue of the kiosk database, for its screen: its state, its pages on the device, the rights the user has to it. */
class MagViewModel(
    private val issueId: String,
    private val store: IssueStore,
    private val billing: BillingRepository
) : ViewModel() {
    private val issue = MutableLiveData<IssueDataObject>()

    /** The issue as stored, posted by [subscribe] again at each change of its rows or of the user's purchases. */
    val state: LiveData<IssueDataObject> = issue

    /** How many of the issue's pages are on the device. */
    val pages: LiveData<Int> = query(
        "SELECT count(*) FROM issuePage WHERE issueId = ? AND loaded = 1", arrayOf("issuePage"), listOf(issueId)
    ) { it.getLong(0)!!.toInt() }.asFlow().mapToOne(store.dispatchers.io).asLiveData()

    /** Whether the issue is wanted offline while some of its pages are not on the device yet. */
    val isDownloading: LiveData<Boolean> = issue.map { it.loaded == true && (it.loadPercentage ?: 0) < 100 }

    /** The newest other issues of the issue's title. */
    val lastIssues: LiveData<List<IssueDataObject>> = issue.map { it.titleId }.distinctUntilChanged().switchMap { titleId ->
        issues("WHERE issue.title_id = ? AND issue.id <> ?", "ORDER BY issue.release_date DESC LIMIT $LAST_ISSUES", listOf(titleId, issueId))
            .asFlow().mapToList(store.dispatchers.io).asLiveData()
    }

    /** The issues the user asked to read from the screen. */
    val readerRequests = ReaderRequests()

    suspend fun subscribe() {
        val stored = issues("WHERE issue.id = ?", "", listOf(issueId)).asFlow().mapToOneOrNull(store.dispatchers.io)
        combine(stored, billing.purchases) { row, _ -> row }.filterNotNull().collect { issue.value = it }
    }

    /** Records when the issue was last opened, which orders the user's continue-reading list. */
    suspend fun onReaderOpened() = withContext(store.dispatchers.dbContext) {
        write("UPDATE issue SET last_access = ? WHERE id = ?", System.currentTimeMillis(), issueId)
    }

    /** Whether the user may read [issue]: it is free, or its store product was bought. */
    fun canRead(issue: IssueDataObject): Boolean =
        issue.free || issue.storeProductId?.let { product -> billing.purchases.value.any { product in it.products } } == true

    fun toggleBookmark(issue: IssueDataObject) {
        viewModelScope.launch(store.dispatchers.dbContext) {
            write("UPDATE issue SET favorite = ?, last_fav = ? WHERE id = ?", if (issue.bookmarked) 0L else 1L, System.currentTimeMillis(), issue.id)
        }
    }

    fun requestReader(issue: IssueDataObject) {
        readerRequests.setValue(issue)
    }

    private fun write(sql: String, vararg values: Any) {
        val driver = store.database.driver
        driver.execute(null, sql, values.size) { bind(values.toList()) }
        store.database.issueQueries.notifyQueries(0, QueryNotifiers.issue)
    }

    private fun issues(where: String, order: String, args: List<String?>): Query<IssueDataObject> = query(
        "SELECT issue.id, issue.cover, issue.release_date, issue.format_ratio, issue.is_free, " +
            "issue.storeProductId, issue.periodicity, issue.title_id, title.name, issue.number, issue.favorite, " +
            "issue.wanted_offline, issue.pages, total(issuePage.loaded) AS loadedCount, issue.last_fav, issue.last_dl\n" +
            "FROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\n" +
            "$where\nGROUP BY issue.id\n$order",
        arrayOf("issue", "title", "issuePage"),
        args,
        store::issueRow
    )

    private fun <T : Any> query(sql: String, tables: Array<String>, args: List<Any?>, mapper: (SqlCursor) -> T): Query<T> =
        object : Query<T>(mapper) {
            override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                store.database.driver.executeQuery(null, sql, mapper, args.size) { bind(args) }

            override fun addListener(listener: Query.Listener) = store.database.driver.addListener(*tables, listener = listener)

            override fun removeListener(listener: Query.Listener) = store.database.driver.removeListener(*tables, listener = listener)
        }

    private fun SqlPreparedStatement.bind(values: List<Any?>) = values.forEachIndexed { index, value ->
        when (value) {
            is Long -> bindLong(index, value)
            else -> bindString(index, value as String?)
        }
    }

    private companion object {
        const val LAST_ISSUES = 10
    }
}
