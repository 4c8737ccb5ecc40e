/*
 * Syncs the catalogue from the mock backend with BrandsUpdater into an in-memory database and
 * checks what the sync writes, what it keeps of the user's state and what it removes. A second
 * test feeds the synced data through BrandViewModel and checks the home sections. JUnit builds a
 * new instance per test, so each test gets its own server and database.
 */
package kiosk

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.BrandViewModel
import unnamed.BrandsUpdater
import unnamed.CatalogManager
import unnamed.CatalogStore
import unnamed.IssueStore
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class KioskCatalogSyncTest {
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
    /**
     * A null name gives an in-memory database, so nothing is left over between tests.
     */
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    private val database = AppDatabase(driver)
    private val store = CatalogStore(database, AppDispatchers())
    private val updater = BrandsUpdater(CatalogManager(store), store, backendApi(server.url("/").toString()))

    @After
    fun stopBackend() = server.shutdown()

    /**
     * Returns the first column of every row as strings, or an empty list when no row matches.
     */
    private fun column(sql: String): List<String?> = driver.executeQuery(null, sql, { cursor ->
        val rows = ArrayList<String?>()
        while (cursor.next().value) rows.add(cursor.getString(0))
        QueryResult.Value(rows)
    }, 0).value

    @Test
    fun syncKeepsTheUsersIssueStateAndDropsTheTitlesOfRemovedBrands() = runBlocking {
        updater.update()
        // After one sync: brand b1, titles t1 and t2 in position order, and issues 1001, 1002 and
        // 2001.
        assertEquals(listOf("b1"), column("SELECT id FROM brand"))
        assertEquals(listOf("t1", "t2"), column("SELECT id FROM title ORDER BY position"))
        assertEquals(listOf("1001", "1002", "2001"), column("SELECT id FROM issue ORDER BY id"))

        assertEquals(listOf("prismashop"), column("SELECT type FROM issueRights WHERE issueId = '1002'"))

        // The user's favourite survives a second sync; a stale name is corrected, a right gone from the backend goes.
        driver.execute(null, "UPDATE issue SET favorite = 1, number = 0 WHERE id = '1002'", 0)
        driver.execute(null, "INSERT INTO issueRights(issueId, type) VALUES('1002', 'oldshop')", 0)
        driver.execute(null, "INSERT INTO brand(id, name) VALUES('old', 'Ancienne')", 0)
        driver.execute(null, "INSERT INTO title(id, name, brandId) VALUES('t9', 'Ancien titre', 'old')", 0)
        updater.update()
        // Appending '' turns the integer into text for getString; the favourite stays 1 while the
        // number is restored to 102 from the backend.
        assertEquals(listOf("1"), column("SELECT favorite || '' FROM issue WHERE id = '1002'"))
        assertEquals(listOf("102"), column("SELECT number || '' FROM issue WHERE id = '1002'"))
        // The 'oldshop' right is gone, and brand "old" and its title t9 are removed.
        assertEquals(listOf("prismashop"), column("SELECT type FROM issueRights WHERE issueId = '1002'"))
        assertEquals(listOf("b1"), column("SELECT id FROM brand"))
        assertEquals(listOf("t1", "t2"), column("SELECT id FROM title ORDER BY position"))
    }

    @Test
    fun homeShowsOneSectionPerTitleNewestIssueFirst() {
        runBlocking { updater.update() }
        val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
        val viewModel = BrandViewModel(IssueStore(database, storage, AppDispatchers()), updater)
        // The LiveData only becomes active while observed, so an empty observer is attached.
        viewModel.magazines.observeForever { }
        // At most 300 rounds of about 10 ms each, idling the main looper until the sections are
        // set and loading is false.
        for (attempt in 0 until 300) {
            if (viewModel.magazines.value != null && viewModel.isLoading.value == false) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val sections = viewModel.magazines.value
        // One section per title; within "Le Mensuel" the newer 1002 comes before 1001.
        assertEquals(
            listOf("Le Mensuel" to listOf("1002", "1001"), "Les Hors-séries" to listOf("2001")),
            sections!!.map { section -> section.title to section.issues!!.map { it.id } }
        )
        assertEquals(false, viewModel.isLoading.value)
    }
}
