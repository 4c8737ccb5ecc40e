/*
 * Feeds ParutionCatalogSaver a null body, the body of a failed fetch and the body for 1002, and
 * checks the name and name_no_accent of title row 1002 after each. The server starts in @Before
 * and stops in @After, and the API client is built on its address.
 */
package kiosk

import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.runBlocking
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiService
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.CatalogManager
import unnamed.CatalogStore
import unnamed.ParutionCatalogSaver

@RunWith(RobolectricTestRunner::class)
class ParutionCatalogSaverTest {
    private val server = MockWebServer()
    private lateinit var api: ApiService

    @Before
    fun startBackend() {
        server.dispatcher = MagazineBackendDispatcher()
        server.start()
        api = backendApi(server.url("/").toString())
    }

    @After
    fun stopBackend() = server.shutdown()

    @Test
    fun savesTheFetchedTitleNameAndIgnoresAMissingParution() = runBlocking {
        val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
        // A title row with no name, so only a real save can fill it.
        driver.execute(null, "INSERT INTO title(id, name) VALUES('1002', NULL)", 0)
        val saver = ParutionCatalogSaver(CatalogManager(CatalogStore(AppDatabase(driver), AppDispatchers())))
        fun title() = driver.executeQuery(null, "SELECT name, name_no_accent FROM title WHERE id = '1002'", { cursor ->
            cursor.next()
            QueryResult.Value(cursor.getString(0) to cursor.getString(1))
        }, 0).value

        // A null body changes nothing.
        saver(null)
        assertEquals(null to null, title())

        // 9999 is unknown to the backend; its unsuccessful body is passed on all the same and must
        // also change nothing.
        val unknown = api.getCatalogParution("9999")
        assertFalse(unknown.response.isSuccessful)
        saver(unknown.body)
        assertEquals(null to null, title())

        saver(api.getCatalogParution("1002").body)
        // The accent-free copy strips diacritics: "Numéro de février" becomes "Numero de fevrier".
        assertEquals("Numéro de février" to "Numero de fevrier", title())
    }
}
