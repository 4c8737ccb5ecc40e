package unnamed

import com.telsanex.data.model.magazine.IssueDataObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Asks for the download of an issue from the user's lists and the issue screen. */
class MagListHelper(private val dataService: DataService, private val issueHelper: IssueHelper) {
    /**
     * Marks [issue] wanted offline, which puts it in the downloads list, then refreshes what the
     * reading service says of it (see [uploadParution]) and keeps its pages (see
     * [IssuePageDownloader]). The app knows no reading hash of an issue
     * but its id, as the reader does.
     */
    fun requestDownload(issue: IssueDataObject) {
        val store = dataService.issueStore
        CoroutineScope(store.dispatchers.io).launch {
            val queries = store.database.issueQueries
            queries.driver.execute(
                null,
                "UPDATE issue SET wanted_offline = 1, last_dl = ? WHERE id = ?",
                2
            ) {
                bindLong(0, System.currentTimeMillis())
                bindString(1, issue.id)
            }
            queries.notifyQueries(0, QueryNotifiers.issue)
            val reading = Issue(issue.id, issue.id, issue.image, true)
            issueHelper.uploadParution(reading)
            IssuePageDownloader(dataService, issueHelper).download(reading)
        }
    }
}
