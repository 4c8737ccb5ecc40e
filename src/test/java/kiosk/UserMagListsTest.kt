/*
 * Checks which issues the downloaded, favourite and reading lists hold, using real view models
 * over a DataService. That service is backed by an in-memory database and a temporary page folder.
 * issue inserts one issue row plus one loaded issuePage row for each loaded page. await keeps a
 * LiveData observed and pumps the main looper until it gets a value. The tests seed rows directly
 * with SQL, then compare ids and derived fields of the emitted lists.
 */
package kiosk

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagViewModel
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagViewModel
import com.telsanex.avengers.kiosk.ui.userlist.UserListViewModel
import com.telsanex.data.model.magazine.IssueDataObject
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.DataService
import unnamed.DeletionComponent
import unnamed.IssueStore
import unnamed.MagazineRepositoryImpl
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class UserMagListsTest {
    private val driver = AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null)
    /**
     * Each test instance gets its own new temporary directory for stored pages.
     */
    private val storage = StorageHelper(Files.createTempDirectory("pages").toFile())
    private val dataService = DataService(IssueStore(AppDatabase(driver), storage, AppDispatchers()))

    /**
     * The five bound values fill the placeholders in order: id, pages, release_date, favorite and
     * wanted_offline. The other columns are fixed literals.
     */
    private fun issue(id: String, date: String, pages: Int, loaded: Int, offline: Boolean, favorite: Boolean) {
        driver.execute(
            null,
            "INSERT INTO issue(id, title_id, cover, number, pages, release_date, format_ratio, storeProductId, periodicity, favorite, wanted_offline) VALUES(?, 't1', 'c.jpg', 1, ?, ?, 0.75, 'p', 'monthly', ?, ?)",
            5
        ) {
            bindString(0, id)
            bindLong(1, pages.toLong())
            bindString(2, date)
            bindBoolean(3, favorite)
            bindBoolean(4, offline)
        }
        // When loaded is 0, the range 1..0 is empty and no page rows are written.
        for (page in 1..loaded) {
            driver.execute(null, "INSERT INTO issuePage(issueId, page, loaded) VALUES(?, ?, 1)", 2) {
                bindString(0, id)
                bindLong(1, page.toLong())
            }
        }
    }

    /**
     * The empty forever-observer keeps the LiveData active so it computes a value. The loop allows
     * 200 rounds of 10 ms, then fails with IllegalStateException "no value".
     */
    private fun <T> LiveData<T>.await(): T {
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // This returns from await itself on the first non-null value.
            value?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    @Test
    fun downloadsListOnlyIssuesWantedOfflineWithTheirLoadedShare() {
        driver.execute(null, "INSERT INTO title(id, name) VALUES('t1', 'Magazine')", 0)
        issue("a", "2024-01-01", pages = 4, loaded = 1, offline = true, favorite = false)
        issue("b", "2024-02-01", pages = 0, loaded = 0, offline = true, favorite = true)
        issue("c", "2024-03-01", pages = 4, loaded = 4, offline = false, favorite = true)

        val downloads = DownloadedMagViewModel(dataService, DeletionComponent(dataService, storage, HashMap(), backendApi(), AppDispatchers()))
            .issues.await().associate { it.id to it.loadPercentage }
        // Issue a has 1 of 4 pages loaded, which gives 25. Issue b has 0 pages and reports 0
        // without failing. Issue c is fully loaded but left out because it is not wanted offline.
        assertEquals(mapOf("a" to 25, "b" to 0), downloads)

        val favorites: List<IssueDataObject> = FavoriteMagViewModel(dataService).favoriteIssues.await()
        // Only b and c are favourites. The expected order c then b puts the later release date
        // first.
        assertEquals(listOf("c", "b"), favorites.map { it.id })
    }

    @Test
    fun readingListHoldsIssuesWithASeenPageUnlessTheUserResetIt() {
        driver.execute(null, "INSERT INTO brand(id, name) VALUES('b1', 'Brand')", 0)
        driver.execute(null, "INSERT INTO title(id, name, brandId) VALUES('t1', 'Magazine', 'b1')", 0)
        // id, last_seen_page, userLastSeenPage, last_access
        listOf(
            listOf("a", 3L, null, 1L),
            listOf("b", 3L, 0L, 2L),
            listOf("c", null, 2L, 3L),
            listOf("d", null, null, 4L)
        ).forEach { (id, seen, userSeen, access) ->
            issue(id as String, "2024-01-01", pages = 4, loaded = 0, offline = false, favorite = false)
            // bindLong takes nullable values here, so the null entries are stored as SQL NULL.
            driver.execute(null, "UPDATE issue SET last_seen_page = ?, userLastSeenPage = ?, last_access = ? WHERE id = ?", 4) {
                bindLong(0, seen as Long?)
                bindLong(1, userSeen as Long?)
                bindLong(2, access as Long)
                bindString(3, id)
            }
        }

        // Issue c, last accessed at 3, comes before issue a, accessed at 1. Issue b is dropped
        // because its userLastSeenPage is 0, and d because it has no seen page. Issue a keeps its
        // null userLastSeenPage even though last_seen_page is 3.
        val read = UserListViewModel(MagazineRepositoryImpl(dataService)).lastAccessedIssues.await()
        assertEquals(listOf("c" to 2, "a" to null), read.map { it.id to it.userLastSeenPage })
    }
}
