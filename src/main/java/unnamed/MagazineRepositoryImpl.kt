/*
 * Decides whether an issue is fully on the device by summing its loaded page flags in the local
 * database, on the I/O dispatcher.
 */
package unnamed

import app.cash.sqldelight.db.QueryResult
import kotlinx.coroutines.withContext

/** The [MagazineRepository] over the kiosk's local data. */
class MagazineRepositoryImpl(val dataService: DataService) : MagazineRepository {
    override suspend fun isMagazineComplete(issue: Issue): Boolean {
        val store = dataService.issueStore
        return withContext(store.dispatchers.io) {
            // total() gives 0.0 when there are no page rows; complete needs a row, a page count
            // above zero and, with 12 pages, a loaded sum of 12 or more.
            store.database.driver.executeQuery(
                null,
                "SELECT issue.pages, total(issuePage.loaded) FROM issue LEFT JOIN issuePage ON issue.id = issuePage.issueId WHERE issue.id = ? GROUP BY issue.id",
                { cursor ->
                    QueryResult.Value(cursor.next().value && cursor.getLong(0)!! > 0 && cursor.getDouble(1)!! >= cursor.getLong(0)!!)
                },
                1
            ) { bindString(0, issue.id) }.value
        }
    }
}
