package unnamed

import com.telsanex.data.model.magazine.Page

/** Access to the kiosk's local data. */
class DataService(val issueStore: IssueStore) {
    /** Keeps the new address of [page] of [issue]; the table numbers pages from 1, as on disk. */
    fun savePageRemoteUrl(issue: Issue, page: Page, remoteUrl: String) {
        val queries = issueStore.database.issuePageQueries
        queries.driver.execute(null, "UPDATE issuePage SET imageUrl = ? WHERE issueId = ? AND page = ?", 3) {
            bindString(0, remoteUrl)
            bindString(1, issue.id)
            bindLong(2, page.position + 1L)
        }
        queries.notifyQueries(0, QueryNotifiers.issuePage)
    }
}
