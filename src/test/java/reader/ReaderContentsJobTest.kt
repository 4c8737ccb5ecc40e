/*
 * Opens a downloaded issue in ReaderActivity and checks its reading modes and its table of
 * contents. Each test gets its own MagazineBackendDispatcher server from the field initializer,
 * whose address goes into magazine.api.url before openReader launches the app. stopBackend shuts
 * that server down and clears the property after the test. openReader hands an issue from
 * ReaderShelf to IssueClickListener, builds the reader from the intent that starts and waits until
 * the page pager holds the expected number of items.
 */
package reader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R
import magazinebackend.MagazineBackendDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import reader.ReaderShelf.Companion.waitFor
import start.AppLauncher
import unnamed.IssueClickListener
import unnamed.IssueNavigator
import unnamed.ReadingMode

@RunWith(RobolectricTestRunner::class)
class ReaderContentsJobTest {
    /**
     * JUnit makes a new instance per test, so this runs once per test, before the test body
     * launches the app.
     */
    private val backend = MockWebServer().apply { dispatcher = MagazineBackendDispatcher(); start() }
        .also { System.setProperty("magazine.api.url", it.url("/").toString()) }

    @After
    fun stopBackend() {
        backend.shutdown()
        System.clearProperty("magazine.api.url")
    }

    /**
     * items defaults to pages, one pager item per page; the tablet test passes a smaller spread
     * count instead.
     */
    private fun openReader(pages: Int, id: String = "2001", items: Int = pages): Pair<ReaderActivity, ReaderShelf> {
        val main = AppLauncher.main()
        val shelf = ReaderShelf(ApplicationProvider.getApplicationContext<AvengersApplication>())
        // The click goes through the issue cell's listener, with a navigator that overrides
        // nothing, on a throwaway View.
        IssueClickListener(object : IssueNavigator {}).onClick(View(main), shelf.downloadedIssue(id, pages = pages, free = true))
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The reader is ready for the tests once its pager holds the expected number of items.
        waitFor { reader.binding.readerViewPager.adapter!!.itemCount == items }
        return reader to shelf
    }

    @Test
    fun theArticlesChipShowsTheArticlesAndThePagesChipBringsThePagesBack() {
        val (reader, shelf) = openReader(pages = 4)
        val b = reader.binding

        // The web chip switches to HTML mode: the page pager hides, the article pager and the text
        // size button show, and the magazine chip reverses all three.
        b.readingWithWebBtn.performClick()
        assertEquals(ReadingMode.HTML, reader.readingMode)
        assertEquals(View.GONE, b.readerViewPager.visibility)
        assertEquals(View.VISIBLE, b.htmlReaderViewPager.visibility)
        assertEquals(View.VISIBLE, b.modifyTextSizeBtn.visibility)

        b.readingWithMagBtn.performClick()
        assertEquals(ReadingMode.MAGAZINE, reader.readingMode)
        assertEquals(View.VISIBLE, b.readerViewPager.visibility)
        assertEquals(View.GONE, b.htmlReaderViewPager.visibility)
        assertEquals(View.GONE, b.modifyTextSizeBtn.visibility)
        shelf.close()
    }

    @Test
    fun theTableOfContentsListsTheIssuesArticlesAndARowTurnsThePagesToItsArticleAndClosesTheSheet() {
        // The opened issue's table of contents comes from the magazine backend.
        val (reader, shelf) = openReader(pages = 6, id = "1002")
        // The contents arrive from the backend after the reader opens, so the test waits for all
        // four articles before opening the sheet.
        waitFor { reader.viewModel.articles.value!!.size == 4 }

        reader.binding.showTableOfContentBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet's list fills in asynchronously, so the rows are read only once all four are
        // attached.
        waitFor { sheet.findViewById<RecyclerView>(R.id.tocList)!!.childCount == 4 }
        val rows = sheet.findViewById<RecyclerView>(R.id.tocList)!!
        assertEquals(
            listOf("p. 1 · Édito", "p. 1 · Brèves", "p. 3 · Le dossier du mois", "p. 6 · Jeux"),
            (0 until 4).map { (rows.getChildAt(it) as TextView).text.toString() }
        )
        // The reader is on page 1: its last article there is the current one.
        assertTrue(rows.getChildAt(1).isActivated)

        // Tapping the third row, on page 3, must turn the pager to index 2, which is zero-based
        // page 3, and dismiss the sheet.
        rows.getChildAt(2).performClick()
        waitFor { reader.binding.readerViewPager.currentItem == 2 }
        assertFalse(sheet.isShowing)
        shelf.close()
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletAContentsRowTurnsToTheSpreadThatHoldsItsArticlesPage() {
        // Six pages make four spreads: the cover, then pages 2-3, 4-5 and 6.
        val (reader, shelf) = openReader(pages = 6, id = "1002", items = 4)
        // With sw600dp the pager holds spreads, so items is 4 rather than 6.
        waitFor { reader.viewModel.articles.value!!.size == 4 }

        reader.binding.showTableOfContentBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        waitFor { sheet.findViewById<RecyclerView>(R.id.tocList)!!.childCount == 4 }
        // "p. 3 · Le dossier du mois" is in the second spread.
        sheet.findViewById<RecyclerView>(R.id.tocList)!!.getChildAt(2).performClick()
        waitFor { reader.binding.readerViewPager.currentItem == 1 }
        assertFalse(sheet.isShowing)
        shelf.close()
    }
}
