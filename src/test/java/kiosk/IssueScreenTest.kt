/*
 * Drives the issue screen end to end under Robolectric. A MockWebServer with
 * MagazineBackendDispatcher plays the backend, and its address goes into the magazine.api.url
 * system property before the app starts. syncedIssues syncs the catalogue into "bliss.db" and
 * reads the issues as the lists get them. tap sends a click through IssueClickListener and returns
 * the MagFragment it opens. waitFor pumps the main looper while cover, title, last issues and
 * downloads load asynchronously.
 */
package kiosk

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.AppLauncher.shown
import unnamed.AppDatabase
import unnamed.AppDispatchers
import unnamed.BrandsUpdater
import unnamed.CatalogManager
import unnamed.CatalogStore
import unnamed.IssueClickListener
import unnamed.IssueNavigator
import unnamed.IssueStore
import unnamed.StorageHelper

@RunWith(RobolectricTestRunner::class)
class IssueScreenTest {
    /**
     * The property is set in the initializer, so it is in place before AppLauncher.main starts the
     * app in each test.
     */
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
        .also { System.setProperty("magazine.api.url", it.url("/").toString()) }
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()

    @After
    fun stopBackend() {
        server.shutdown()
        // Clearing the property keeps this server's address from reaching later tests in the same
        // process.
        System.clearProperty("magazine.api.url")
    }

    /** The kiosk catalogue, synced from the backend into the app's kiosk database; the issues as the lists show them. */
    private fun syncedIssues(): List<IssueDataObject> {
        // This is the same database file the download check opens directly further down, so sync,
        // screens and check all see one catalogue.
        val database = AppDatabase(AndroidSqliteDriver(AppDatabase.Schema, app, "bliss.db"))
        val catalog = CatalogStore(database, AppDispatchers())
        // update suspends; runBlocking waits for the whole sync before the issues are read.
        runBlocking { BrandsUpdater(CatalogManager(catalog), catalog, backendApi(server.url("/").toString())).update() }
        return IssueStore(database, StorageHelper(Files.createTempDirectory("pages").toFile()), AppDispatchers())
            .kioskIssues().executeAsList()
    }

    /** Taps [issue] in a list, as the kiosk's lists do. */
    private fun MainActivityImpl.tap(issue: IssueDataObject): MagFragment? {
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // The empty object implements none of IssueNavigator's members, so only their defaults are
        // used; the clicked view passed is the nav host's root view.
        IssueClickListener(object : IssueNavigator {}).onClick(navHost.requireView(), issue)
        // Idling lets the navigation finish before the shown fragment is read; the result is null
        // when anything other than a MagFragment is shown.
        AppLauncher.idle()
        return shown() as? MagFragment
    }

    /** Runs the main looper until [view] shows [condition]. */
    private fun waitFor(condition: () -> Boolean) {
        // At most 300 rounds of about 10 ms, roughly three seconds; on timeout it returns quietly
        // and the assertions after it report the failure.
        for (attempt in 0 until 300) {
            AppLauncher.idle(1)
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * Both helpers throw a NullPointerException if the view has no child with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun aPaidIssueTappedInAListOpensItsScreenWithItsCoverTitleAndTheOffers() {
        val main = AppLauncher.main()
        // 1001 is expected to be a paid issue of "Le Mensuel" numbered 101.
        val paid = syncedIssues().first { it.id == "1001" }

        val screen = main.tap(paid)!!.requireView()
        // Title and cover arrive separately, so the wait needs both before anything is asserted.
        waitFor { screen.text(R.id.magTitle).isNotEmpty() && (screen.findViewById<ImageView>(R.id.magCover)!!.drawable != null) }

        assertEquals("Le Mensuel", screen.text(R.id.magTitle))
        assertEquals("Numéro 101", screen.text(R.id.magNumber))
        assertNotNull(screen.findViewById<ImageView>(R.id.magCover)!!.drawable)
        // Not bought: an extract, buying and subscribing; no download.
        assertEquals(app.getString(R.string.read_extract), screen.text(R.id.btnMagazineReadExtract))
        assertTrue(screen.shown(R.id.buyMagazineBtn))
        assertTrue(screen.shown(R.id.btnMagazineAdd))
        assertTrue(!screen.shown(R.id.btnMagazineDownload))
        // No activity was started: the tap opened a screen inside the app, not the reader.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aFreeIssueOffersReadingAndDownloadingWithItsTitlesLastIssuesAndAKnownOneOpensTheReaderStraightAway() {
        val main = AppLauncher.main()
        val issues = syncedIssues()
        // 1002 is the free issue; its screen swaps the buy and subscribe buttons for a download
        // button.
        val free = issues.first { it.id == "1002" }

        val fragment = main.tap(free)!!
        val screen = fragment.requireView()
        waitFor { screen.text(R.id.magTitle).isNotEmpty() }
        assertEquals(app.getString(R.string.read_magazine), screen.text(R.id.btnMagazineReadExtract))
        assertTrue(!screen.shown(R.id.buyMagazineBtn) && !screen.shown(R.id.btnMagazineAdd))
        assertTrue(screen.shown(R.id.btnMagazineDownload))
        assertEquals(app.getString(R.string.download_magazine), screen.text(R.id.btnMagazineDownload))
        // The other issue of the same title is among the last issues.
        waitFor { fragment.binding.lastMagsRV.adapter!!.itemCount == 1 }
        assertEquals(1, fragment.binding.lastMagsRV.adapter!!.itemCount)

        // Reading opens the reader on this issue.
        screen.findViewById<View>(R.id.btnMagazineReadExtract)!!.performClick()
        // The reader is started as an activity that gets the issue id in the "id" extra.
        assertEquals("1002", shadowOf(app).nextStartedActivity.getStringExtra("id"))

        // An issue whose pages are known opens the reader, not its screen.
        val known = issues.first { it.id == "2001" }.copy(pagesCount = 3)
        val navHost = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        IssueClickListener(object : IssueNavigator {}).onClick(navHost.requireView(), known)
        assertEquals("2001", shadowOf(app).nextStartedActivity.getStringExtra("id"))
        // The shown fragment is still the earlier one, proving no navigation took place.
        assertEquals(fragment, main.shown())

        // Downloading keeps the issue offline with what the reading service says of it.
        screen.findViewById<View>(R.id.btnMagazineDownload)!!.performClick()
        // A second driver on the same file reads what the download wrote.
        val kiosk = AndroidSqliteDriver(AppDatabase.Schema, app, "bliss.db")
        // row returns null until issue 1002 has a row, and otherwise returns summary, urlACPM and
        // loaded as strings.
        fun row() = kiosk.executeQuery(null, "SELECT summary, urlACPM, loaded FROM issueData WHERE id = '1002'", { cursor ->
            QueryResult.Value(if (cursor.next().value) listOf(cursor.getString(0), cursor.getString(1), cursor.getLong(2).toString()) else null)
        }, 0).value
        // summary is written by the download, so its presence marks the issue row as updated.
        waitFor { row()?.get(0) != null }
        // urlACPM points at the mock server, so the expected value is built from its address.
        assertEquals(listOf("Numéro de février", server.url("/acpm/1002").toString(), "1"), row())
        // ... and its six pages, each in its page file and counted loaded.
        val pages = StorageHelper(File(app.filesDir, "issues"))
        // SQLite's total() gives 0.0 rather than NULL when no page rows match, so getDouble has a
        // value from the start.
        fun loaded() = kiosk.executeQuery(null, "SELECT total(loaded) FROM issuePage WHERE issueId = '1002'", { cursor ->
            QueryResult.Value(if (cursor.next().value) cursor.getDouble(0)!!.toInt() else 0)
        }, 0).value
        waitFor { loaded() == 6 }
        assertEquals(6, loaded())
        // Pages are numbered 1 to 6, and each file must be non-empty.
        assertTrue((1..6).all { pages.getPageFile(it, "1002").length() > 0 })
    }
}
