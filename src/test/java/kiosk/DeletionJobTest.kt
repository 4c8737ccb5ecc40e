/*
 * Runs DeletionJob over one issue with three loaded pages and checks what it removes: the first
 * page file stays, the second is deleted, every issuePage row is dropped and the page cache is
 * emptied. The job is built from a DeletionComponent that shares three things with the test: a
 * database-backed DataService, a StorageHelper rooted in a temporary directory, and the cache map.
 * The test then inspects all three directly.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.DataService
import unnamed.DeletionComponent
import unnamed.DeletionJob
import unnamed.IssueStore
import unnamed.StorageHelper
import unnamed.UriBase

@RunWith(RobolectricTestRunner::class)
class DeletionJobTest {

    @Test
    fun keepsTheFirstPageFileDeletesTheOthersAndEmptiesPagesAndCache() {
        val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
        val database = AppDatabase(driver)
        // All three pages of issue-1 are recorded as loaded.
        for (page in 1..3) {
            driver.execute(null, "INSERT INTO issuePage(issueId, page, loaded) VALUES(?, ?, 1)", 2) {
                bindString(0, "issue-1")
                bindLong(1, page.toLong())
            }
        }
        val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
        // Page 3 has no file: nothing to delete there.
        val files = (1..2).map { storage.pageFile(it, false, "issue-1").apply { parentFile.mkdirs(); writeText("jpg") } }
        // The cache key joins the issue id and the page number, here page 2.
        val cache = mutableMapOf("issue-1/2" to UriBase(File("2.jpg")))

        // run() is called directly on the test thread.
        DeletionJob(DeletionComponent(DataService(IssueStore(database, storage, AppDispatchers())), storage, cache, backendApi(), AppDispatchers())).run()

        assertTrue(files[0].exists())
        assertFalse(files[1].exists())
        val rows = driver.executeQuery(null, "SELECT count(*) FROM issuePage", { cursor ->
            cursor.next()
            app.cash.sqldelight.db.QueryResult.Value(cursor.getLong(0))
        }, 0).value
        assertEquals(0L, rows)
        assertTrue(cache.isEmpty())
    }
}
