/*
 * Checks two calls. MagListHelper.requestDownload marks an issue wanted offline with a download
 * time. DeletionComponent.removeIssue clears that mark and removes only that issue's page rows and
 * files. Both calls finish their work after returning, so the test polls the database with
 * waitFor, which fails after about three seconds.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.data.model.magazine.IssueDataObject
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
import unnamed.IssueStore
import unnamed.MagListHelper
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class DownloadRequestsTest {
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
    private val dataService = DataService(IssueStore(AppDatabase(driver), storage, AppDispatchers()))

    /**
     * An issue with the given id and fixed values in every other field.
     */
    private fun issue(id: String) = IssueDataObject(
        id = id, brandName = null, brandImage = null, brandDescription = null, releaseDate = null, image = null,
        imageRatio = 0.75f, free = false, storeProductId = null, periodicity = null, bookmarked = false, number = 1
    )

    /**
     * Reads the first column of the first row as a long. The !! fails the test if that column is
     * null.
     */
    private fun count(sql: String): Long = driver.executeQuery(null, sql, { cursor ->
        cursor.next()
        QueryResult.Value(cursor.getLong(0)!!)
    }, 0).value

    private fun waitFor(condition: () -> Boolean) {
        for (attempt in 0 until 300) {
            if (condition()) return
            Thread.sleep(10)
        }
        error("condition never met")
    }

    @Test
    fun aRequestedIssueIsWantedOfflineAndRemovingItDeletesOnlyItsPages() {
        // Two issues of the same title, so removing one can be told apart from removing the
        // title's issues.
        driver.execute(null, "INSERT INTO issue(id, title_id) VALUES('a', 't1'), ('b', 't1')", 0)
        val helper = DeletionComponent(dataService, storage, HashMap(), backendApi(), AppDispatchers())
        MagListHelper(dataService, helper).requestDownload(issue("a"))
        // Polls until the request has marked issue a.
        waitFor { count("SELECT wanted_offline FROM issue WHERE id = 'a'") == 1L }
        assertTrue(count("SELECT last_dl FROM issue WHERE id = 'a'") > 0)

        // Gives both issues two loaded pages with files on disk.
        for (id in listOf("a", "b")) {
            for (page in 1..2) {
                storage.pageFile(page, false, id).apply { parentFile!!.mkdirs(); writeText("page") }
                driver.execute(null, "INSERT INTO issuePage(issueId, page, loaded) VALUES(?, ?, 1)", 2) {
                    bindString(0, id)
                    bindLong(1, page.toLong())
                }
            }
        }
        helper.removeIssue(issue("a"))
        // wanted_offline returning to 0 is taken as the sign that removal has finished.
        waitFor { count("SELECT wanted_offline FROM issue WHERE id = 'a'") == 0L }

        assertEquals(0L, count("SELECT count(*) FROM issuePage WHERE issueId = 'a'"))
        assertFalse(storage.pageFile(1, false, "a").exists())
        // Issue b keeps both of its page rows and its files.
        assertEquals(2L, count("SELECT count(*) FROM issuePage WHERE issueId = 'b'"))
        assertTrue(storage.pageFile(2, false, "b").exists())
    }
}
