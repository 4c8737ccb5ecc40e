/*
 * Launches the app against the mock backend, opens the kiosk tab and checks that
 * KioskBrandFragment's list shows one row per title. Each row holds a header and a nested list
 * with that title's issues. The backend address goes into the magazine.api.url property before
 * launch and is cleared afterwards.
 */
package kiosk

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.caminteresse.R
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

@RunWith(RobolectricTestRunner::class)
class KioskHomeScreenTest {
    private val server = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
        .also { System.setProperty("magazine.api.url", it.url("/").toString()) }

    @After
    fun stopBackend() {
        System.clearProperty("magazine.api.url")
        server.shutdown()
    }

    @Test
    fun theKioskShowsEachTitleOfTheBrandWithItsLatestIssues() {
        val main = AppLauncher.main()
        main.navigate(R.id.navigation_kiosk)
        val list = (main.shown() as KioskBrandFragment).requireView().findViewById<RecyclerView>(R.id.list)!!
        // Two titles and no loading cell: the catalogue is synced.
        for (attempt in 0 until 500) {
            if (list.adapter!!.itemCount == 2) break
            AppLauncher.idle(0)
            Thread.sleep(10)
        }
        // The list is measured and laid out at 1080×1920 by hand, so its rows exist as child views
        // to inspect.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        // Only laid-out rows are children; both title rows fit on this screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(
            listOf("Le Mensuel" to 2, "Les Hors-séries" to 1),
            rows.map { it.findViewById<TextView>(R.id.header)!!.text.toString() to it.findViewById<RecyclerView>(R.id.recyclerBase)!!.adapter!!.itemCount }
        )
    }
}
