package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import app.cash.sqldelight.db.QueryResult
import com.telsanex.bliss.network.model.APIToken
import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import timber.log.Timber
import java.util.Collections

/**
 * The issue helper: reading tickets of issues, spreads merged from two pages, and freeing the
 * space taken by downloaded issues (see [DeletionJob]).
 */
class DeletionComponent(
    val repository: DataService,
    val fileStore: StorageHelper,
    val pageCache: MutableMap<String, UriBase>,
    val api: ApiService,
    val appDispatchers: AppDispatchers
) {
    val storageHelper: StorageHelper
        get() = fileStore

    /** What is stored of the issues the reading service describes. */
    val parutionStore = IssueDataStore(repository.issueStore.database, appDispatchers)

    /** Logs a failed refresh of an issue (see [uploadParution]); nothing else depends on it. */
    val errorHandler = CoroutineExceptionHandler { _, error -> Timber.w(error, "issue refresh failed") }

    /** Tags of the spreads already merged or being merged. */
    val mergeTags: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The reading ticket of [issue], or null when the backend gives none. */
    suspend fun fetchToken(issue: Issue): APIToken? = runCatching { api.getTicketByHash(issue.hash) }.getOrNull()

    /**
     * Draws pages [left] and [right] side by side into the file of spread [spread]. Nothing is
     * written while either page is not on the device.
     */
    fun mergePages(issueId: String, left: Int, right: Int, spread: Int, tag: String, result: VisibilityHolder) {
        val leftPage = BitmapFactory.decodeFile(fileStore.getPageFile(left, issueId).path) ?: return
        val rightPage = BitmapFactory.decodeFile(fileStore.getPageFile(right, issueId).path) ?: return
        val merged = Bitmap.createBitmap(
            leftPage.width + rightPage.width,
            maxOf(leftPage.height, rightPage.height),
            Bitmap.Config.ARGB_8888
        )
        Canvas(merged).apply {
            drawBitmap(leftPage, 0f, 0f, null)
            drawBitmap(rightPage, leftPage.width.toFloat(), 0f, null)
        }
        val file = File(fileStore.getPagePath(spread, issueId))
        file.outputStream().use { merged.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        result.value = tag
    }

    /**
     * Deletes the page files and page rows of [issue] in the background; the issue is no longer
     * wanted offline.
     */
    fun removeIssue(issue: IssueDataObject) {
        CoroutineScope(appDispatchers.dbContext).launch { deleteIssueSuspend(issue.id) }
    }

    /** Deletes the page files and page rows of issue [issueId], and unmarks it as wanted offline. */
    suspend fun deleteIssueSuspend(issueId: String) {
        withContext(appDispatchers.dbContext) {
            val database = repository.issueStore.database
            val pageQueries = database.issuePageQueries
            val pages = pageQueries.driver.executeQuery(
                null,
                "SELECT page FROM issuePage WHERE issueId = ?",
                { cursor ->
                    val result = ArrayList<Int>()
                    while (cursor.next().value) result.add(cursor.getLong(0)!!.toInt())
                    QueryResult.Value(result)
                },
                1
            ) { bindString(0, issueId) }.value
            pages.forEach { page ->
                fileStore.pageFile(page, false, issueId).delete()
                fileStore.pageFile(page, true, issueId).delete()
            }
            pageQueries.driver.execute(null, "DELETE FROM issuePage WHERE issueId = ?", 1) { bindString(0, issueId) }
            database.issueQueries.driver.execute(null, "UPDATE issue SET wanted_offline = 0 WHERE id = ?", 1) {
                bindString(0, issueId)
            }
            pageQueries.notifyQueries(0, QueryNotifiers.issuePage)
            database.issueQueries.notifyQueries(0, QueryNotifiers.issue)
        }
    }

    /** The spreads of the refreshed [issue] are merged again when next shown. */
    fun regen(issue: Issue) {
        mergeTags.removeAll { it.startsWith("merge-" + issue.id + "-") }
    }

    /** Drops the page addresses kept in memory, so that pages are resolved again after a refresh. */
    fun cleanup(@Suppress("UNUSED_PARAMETER") issue: Issue) {
        pageCache.clear()
    }
}
