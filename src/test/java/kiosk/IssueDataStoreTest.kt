/*
 * Checks IssueDataStore against an in-memory AppDatabase. updatePageLoaded changes only issuePage
 * rows that already exist. insertIssueData replaces a stored row as a whole, as seen both through
 * loadIssue and through the first value of observeIssue.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.IssueDataRow
import unnamed.IssueDataStore
import unnamed.IssuePage

@RunWith(RobolectricTestRunner::class)
class IssueDataStoreTest {
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val store = IssueDataStore(AppDatabase(driver), AppDispatchers())

    @Test
    fun markingAPageLoadedNeverAddsOne() {
        store.insertIssuePage(IssuePage("1001", 1, "1.jpg", null, false))
        store.updatePageLoaded(1, true, "1001")
        // Page 2 was never inserted, so this call must leave the table with a single row.
        store.updatePageLoaded(2, true, "1001")
        val pages = driver.executeQuery(null, "SELECT page, loaded FROM issuePage ORDER BY page", { cursor ->
            val rows = mutableListOf<Pair<Long, Boolean>>()
            while (cursor.next().value) rows.add(cursor.getLong(0)!! to cursor.getBoolean(1)!!)
            QueryResult.Value(rows)
        }, 0).value
        assertEquals(listOf(1L to true), pages)
    }

    @Test
    fun issueDataIsReplacedAsAWholeAndObserved() = runBlocking {
        assertNull(store.loadIssue("1001"))
        store.insertIssueData(IssueDataRow("1001", "summary", "assets", false, "acpm", 1))
        // Every field differs from the first row, and nulls replace values, so any field kept from
        // the old row would fail the comparisons.
        val replacement = IssueDataRow("1001", null, null, true, null, 2)
        store.insertIssueData(replacement)
        assertEquals(replacement, store.loadIssue("1001"))
        assertEquals(replacement, store.observeIssue("1001").first())
    }
}
