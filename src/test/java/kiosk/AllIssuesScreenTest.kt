/*
 * Runs the app against a MockWebServer that serves the magazine backend and checks the all-issues
 * screen. The server's URL reaches the app through the magazine.api.url system property. Both
 * tests open the kiosk first so its sync fills the local database. They then reach
 * AllMagsFragment, either through a title row's see-all button or by navigating with a shop
 * target, and compare the year tabs and each year page's issue ids. Views are measured and laid
 * out by hand at 1080 by 1920 so that adapter-backed views create their children.
 */
package kiosk

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.google.android.material.tabs.TabLayout
import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.avengers.kiosk.ui.all.AllMagsFragment
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppLauncher
import start.AppLauncher.navigate
import start.AppLauncher.shown
import unnamed.AppDatabase
import unnamed.IssueAdapter
import unnamed.IssuesListFragment

@RunWith(RobolectricTestRunner::class)
class AllIssuesScreenTest {
    /**
     * The server starts, and the property is set, as soon as the test instance is built, which
     * comes before AppLauncher starts the app inside a test.
     */
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
        .also { System.setProperty("magazine.api.url", it.url("/").toString()) }

    @After
    fun stopBackend() {
        // Clearing the property keeps the stopped server's URL from reaching later tests.
        System.clearProperty("magazine.api.url")
        server.shutdown()
    }

    /**
     * Polls up to 500 times, running pending main-looper work and sleeping 10 ms between polls. It
     * returns without failing if the condition never holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (attempt in 0 until 500) {
            if (condition()) return
            AppLauncher.idle(0)
            Thread.sleep(10)
        }
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 1920, so lists and pagers bind their
     * visible children.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** The kiosk opened from the main screen, once its sync has listed both titles. */
    private fun kioskList(main: MainActivityImpl): RecyclerView {
        main.navigate(R.id.navigation_kiosk)
        val list = (main.shown() as KioskBrandFragment).requireView().findViewById<RecyclerView>(R.id.list)!!
        // The kiosk lists two titles once its sync is done.
        waitFor { list.adapter!!.itemCount == 2 }
        return list
    }

    @Test
    fun seeAllOnATitleOfTheKioskOpensItsIssuesByYear() {
        val main = AppLauncher.main()
        val list = kioskList(main)
        // An issue of the title from an earlier year, kept from an earlier sync.
        AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), "bliss.db").use {
            // The bound values are id, title_id, number and release_date. The 2023 release date
            // gives title t1 a second year.
            it.execute(null, "INSERT INTO issue (id, title_id, number, release_date) VALUES (?, ?, ?, ?)", 4) {
                bindString(0, "901"); bindString(1, "t1"); bindLong(2, 90); bindString(3, "2023-12-05")
            }
        }
        list.layOut()
        // Searches only the rows laid out so far. first() throws if none of them has that header.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.header)!!.text.toString() == "Le Mensuel" }
        row.findViewById<View>(R.id.button)!!.performClick()
        AppLauncher.idle()

        val screen = main.shown() as AllMagsFragment
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tabs)!!
        waitFor { tabs.tabCount > 0 }
        // Years are listed newest first: the synced issues give 2024, and the inserted issue gives
        // 2023.
        assertEquals(listOf("2024", "2023"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, tabs.visibility)

        screen.requireView().layOut()
        AppLauncher.idle()
        assertEquals(listOf("1002", "1001"), issuesOfPage(screen, "2024"))

        // Selecting the second tab and laying out again creates and loads the 2023 page.
        tabs.getTabAt(1)!!.select()
        screen.requireView().layOut()
        AppLauncher.idle()
        assertEquals(listOf("901"), issuesOfPage(screen, "2023"))
    }

    @Test
    fun theShopsYearPageListsThatYearsShopIssuesFromTheBackend() {
        val main = AppLauncher.main()
        // The kiosk's sync brings the issues with the shop's rights to them, which make 2024 a year of the shop.
        kioskList(main)
        // An empty titleIds list with a shop target opens the shop's issues rather than a single
        // title's.
        main.navigate(R.id.navigation_all_issues, Bundle().apply {
            putStringArrayList("titleIds", arrayListOf())
            putString("target", "PrismaShop")
        })

        val screen = main.shown() as AllMagsFragment
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.tabs)!!
        waitFor { tabs.tabCount > 0 }
        assertEquals(listOf("2024"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        screen.requireView().layOut()
        AppLauncher.idle()
        // Every issue the backend sells in the shop that year, newest first, the hors-série too.
        assertEquals(listOf("2001", "1002", "1001"), issuesOfPage(screen, "2024"))
    }

    /** The issues the year page of [year] lists, once loaded. */
    private fun issuesOfPage(screen: AllMagsFragment, year: String): List<String> {
        // The page is found by its issueDate matching the year label. first() throws if that
        // page's fragment has not been created yet.
        val page = screen.childFragmentManager.fragments.filterIsInstance<IssuesListFragment>().first { it.issueDate == year }
        val issues = page.binding!!.rvAll.adapter as IssueAdapter
        waitFor { issues.itemCount > 0 }
        // Each item is cast to IssueDataObject, so any other item type in the list fails the test.
        return issues.currentList.map { (it as IssueDataObject).id }
    }
}
