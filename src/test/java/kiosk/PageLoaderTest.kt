/*
 * Builds a PageLoader from real stores over an in-memory database and the mock backend, and checks
 * resolveRemoteUri. An address whose Expires lies ahead is returned unchanged. An expired one is
 * asked of the backend again and written back into issuePage. A paid issue gets no reading ticket
 * and the call fails.
 */
package kiosk

import androidx.core.net.toUri
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.data.model.magazine.Page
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
import unnamed.MagazineRepositoryImpl
import unnamed.NetworkInfo2
import unnamed.PageFormat
import unnamed.PageLoader
import unnamed.PageReaderFormatHandler
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class PageLoaderTest {
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    /**
     * All parts share one storage directory, one dispatcher set and one DataService; the format
     * handler is given PageFormat.Pdf only.
     */
    private val loader = run {
        val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
        val dispatchers = AppDispatchers()
        val dataService = DataService(IssueStore(AppDatabase(driver), storage, dispatchers))
        val api = backendApi(server.url("/").toString())
        PageLoader(
            dataService,
            DeletionComponent(dataService, storage, HashMap(), api, dispatchers),
            api,
            dispatchers,
            NetworkInfo2(ApplicationProvider.getApplicationContext()),
            MagazineRepositoryImpl(dataService),
            PageReaderFormatHandler(setOf(PageFormat.Pdf)),
            storage
        )
    }

    @After
    fun stopBackend() = server.shutdown()

    @Test
    fun anExpiredPageAddressIsAskedAgainAndKeptWhileAValidOneIsUsedAsItIs() = runBlocking {
        // A stored row with the address 'old' gives the renewal a row to update.
        driver.execute(null, "INSERT INTO issuePage(issueId, page, imageUrl) VALUES('1002', 3, 'old')", 0)
        val issue = Issue("1002", "h1002", null, false)
        // Expires is in seconds since the epoch, here ten minutes ahead, so the address counts as
        // valid.
        val later = System.currentTimeMillis() / 1000 + 600
        val valid = "https://cdn.example/1002/3.jpg?Expires=$later"
        assertEquals(valid.toUri(), loader.resolveRemoteUri(issue, Page(2, null, valid)).value)

        // Expires=1 is long past, so a new address comes from the backend's "/files/1002/2.jpg"
        // path.
        val renewed = loader.resolveRemoteUri(issue, Page(2, null, "https://cdn.example/1002/3.jpg?Expires=1")).value.toString()
        assertTrue(renewed, renewed.contains("/files/1002/2.jpg?Expires="))
        // The renewed address for the Page built with 2 is found in the row whose page is 3.
        val stored = driver.executeQuery(null, "SELECT imageUrl FROM issuePage WHERE issueId = '1002' AND page = 3", { cursor ->
            cursor.next()
            QueryResult.Value(cursor.getString(0))
        }, 0).value
        assertEquals(renewed, stored)
    }

    @Test
    fun aPaidIssueGetsNoReadingTicketSoItsPagesStayClosed() = runBlocking {
        val paid = Issue("1001", "h1001", null, false)
        // Issue 1001 is paid, so the backend gives no ticket and resolving fails with an
        // IllegalStateException carrying this message.
        val error = runCatching { loader.resolveRemoteUri(paid, Page(1, null, "https://cdn.example/1001/2.jpg?Expires=1")) }
            .exceptionOrNull()
        assertEquals("remote url is not available", (error as IllegalStateException).message)
    }
}
