package unnamed

import app.cash.sqldelight.db.QueryResult
import java.net.URL

/**
 * Keeps the pages of an issue on the device: each page's image goes to its page file (numbered
 * from 1), and its issuePage row is written and marked loaded, which the download progress counts.
 * Stops at the first page the backend doesn't give.
 */
class IssuePageDownloader(private val dataService: DataService, private val issueHelper: IssueHelper) {
    suspend fun download(issue: Issue) {
        val token = issueHelper.fetchToken(issue) ?: return
        val store = issueHelper.parutionStore
        for (page in 1..pageCount(issue.id)) {
            val url = runCatching { issueHelper.api.getClientPage(token.value, page, "jpg").body?.url }.getOrNull() ?: return
            val file = issueHelper.storageHelper.getPageFile(page, issue.id)
            file.parentFile?.mkdirs()
            runCatching { URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } } }
                .onFailure { file.delete() }
                .getOrNull() ?: return
            store.insertIssuePage(IssuePage(issue.id, page.toLong(), url, null, false))
            store.updatePageLoaded(page, true, issue.id)
        }
    }

    /** The number of pages the catalogue gives issue [issueId]; 0 when it isn't stored. */
    private fun pageCount(issueId: String): Int =
        dataService.issueStore.database.issueQueries.driver.executeQuery(
            null,
            "SELECT pages FROM issue WHERE id = ?",
            { cursor -> QueryResult.Value(if (cursor.next().value) cursor.getLong(0)!!.toInt() else 0) },
            1
        ) { bindString(0, issueId) }.value
}
