/*
 * Calls uploadParution on a DeletionComponent for a paid and a free issue and checks what
 * parutionStore then holds. A paid issue still has its refresh time recorded and its kept pages
 * dropped. The free one also gets its summary and table of contents.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.DataService
import unnamed.DeletionComponent
import unnamed.Issue
import unnamed.IssueStore
import unnamed.StorageHelper
import unnamed.UriBase
import unnamed.uploadParution

@RunWith(RobolectricTestRunner::class)
class ParutionUploadTest {
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher() }

    @After
    fun stopBackend() = server.shutdown()

    @Test
    fun theRefreshTimeIsKeptWithoutATicketAndTheDescriptionAndContentsComeWithOne() = runBlocking {
        val database = AppDatabase(AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null))
        val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
        // The cache holds one entry, keyed by issue 1002, yet the 1001 upload below empties the
        // map.
        val cache = mutableMapOf("1002/2" to UriBase(File("2.jpg")))
        val helper = DeletionComponent(DataService(IssueStore(database, storage, AppDispatchers())), storage, cache, backendApi(server.url("/").toString()), AppDispatchers())
        // Taken before the upload, so lastModified can be checked to be no earlier.
        val before = System.currentTimeMillis()

        // A paid issue gets no ticket: its refresh is recorded and the kept pages dropped all the same.
        helper.uploadParution(Issue("1001", "h1001", null, true))
        val paid = helper.parutionStore.loadIssue("1001")!!
        // loaded is set and lastModified is at least the start time even without a ticket.
        assertTrue(paid.loaded && paid.lastModified >= before)
        assertEquals(null, paid.summary)
        assertTrue(cache.isEmpty())

        helper.uploadParution(Issue("1002", "h1002", null, true))
        assertEquals("Numéro de février", helper.parutionStore.loadIssue("1002")!!.summary)
        // Its table of contents is kept too: each article with the page it starts on.
        assertEquals(listOf("a21" to 1, "a22" to 1, "a23" to 3, "a24" to 6), helper.parutionStore.loadArticles("1002").map { it.article_id to it.number })
    }
}
