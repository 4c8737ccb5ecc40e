/*
 * Follows one downloaded free issue from its list cell into the reader and back to the kiosk. The
 * click opens ReaderActivity, and opening it sends a request to the issue's measurement address on
 * a local server. Turning a page records a read event and updates the counter, taps on the page
 * toggle the bars, and the bookmark makes the issue the single favourite shown. GraphicsMode
 * NATIVE lets the page picture really decode. Each step waits through waitFor on the previous
 * step's asynchronous result, so the steps must stay in this order.
 */
package reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.ui.reader.ReaderActivity
import java.util.concurrent.TimeUnit
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import reader.ReaderShelf.Companion.waitFor
import start.AppLauncher
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import com.telsanex.avengers.kiosk.ui.favorites.FavoriteMagFragment
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import unnamed.DownloadAdapter
import unnamed.IssueClickListener
import unnamed.IssueNavigator
import unnamed.ReaderPager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderJobTest {
    @Test
    fun aDownloadedFreeIssueOpensFromItsListCellPingsItsMeasurementItsPagesTurnAndItIsKeptAmongTheFavourites() {
        val main = AppLauncher.main()
        val shelf = ReaderShelf(ApplicationProvider.getApplicationContext<AvengersApplication>())
        val backend = MockWebServer().apply { dispatcher = MagazineBackendDispatcher() }
        // The issue has three pages and a ping address on this backend, whose first request is
        // taken below within five seconds.
        val issue = shelf.downloadedIssue("1002", pages = 3, free = true, ping = backend.url("/acpm/1002").toString())

        // An issue cell whose pages are known opens the reader.
        IssueClickListener(object : IssueNavigator {}).onClick(View(main), issue)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, intent.component!!.className)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
        val pager = reader.binding.readerViewPager
        // Three pages give three pager items and three thumbnails.
        waitFor { pager.adapter!!.itemCount == 3 }
        assertEquals(3, reader.binding.thumbPageListRV.adapter!!.itemCount)
        // Opening the issue pings its audience measurement.
        assertEquals("/acpm/1002", backend.takeRequest(5, TimeUnit.SECONDS)?.path)

        // Moving to the second page without animation must lead to two read events on the shelf
        // and a one-based counter of 2 / 3.
        pager.setCurrentItem(1, false)
        waitFor { shelf.readEvents().size == 2 }
        assertEquals("2 / 3", reader.binding.pageNumberIndicatorTV.text.toString())

        // A tap on the page hides the reader's bars; the next brings them back.
        val page = reader.supportFragmentManager.fragments.filterIsInstance<ReaderPager>().first { it.isResumed }.requireView() as ViewGroup
        val picture = page.descendants.filterIsInstance<SubsamplingScaleImageView>().first()
        // Drawn (Robolectric draws nothing by itself), the page's picture decodes from its file.
        picture.draw(Canvas(Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)))
        waitFor { picture.isImageLoaded }
        // AppLauncher.idle(1) runs after each tap before the app bar's visibility is read; the
        // first tap hides the bar and the second shows it again.
        picture.performClick()
        AppLauncher.idle(1)
        assertEquals(View.GONE, reader.binding.readerAppBar.visibility)
        picture.performClick()
        AppLauncher.idle(1)
        assertEquals(View.VISIBLE, reader.binding.readerAppBar.visibility)
        // The bookmark button keeps the issue among the kiosk's favourites.
        reader.binding.bookmarkBtn.performClick()
        // The bookmark's checked state arrives asynchronously, so the test waits for it before
        // opening the favourites tab.
        waitFor { reader.binding.bookmarkBtn.isChecked }
        main.openFromMenu(R.id.navigation_favorite_issues)
        val favourites = (main.shown() as FavoriteMagFragment).binding!!.recyclerView
        waitFor { favourites.adapter!!.itemCount == 1 }
        // The favourites list must hold exactly this issue, identified by its id 1002.
        assertEquals("1002", ((favourites.adapter as DownloadAdapter).currentList[0] as IssueDataObject).id)
        // Closed last, after every step that reads from the shelf or the backend.
        shelf.close()
        backend.shutdown()
    }
}
