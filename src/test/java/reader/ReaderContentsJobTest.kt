package reader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reader.ReaderShelf.Companion.waitFor
import start.AppLauncher
import unnamed.IssueArticle
import unnamed.IssueClickListener
import unnamed.IssueNavigator
import unnamed.ReadingMode

@RunWith(RobolectricTestRunner::class)
class ReaderContentsJobTest {
    private fun openReader(pages: Int): Pair<ReaderActivity, ReaderShelf> {
        val main = AppLauncher.main()
        val shelf = ReaderShelf(ApplicationProvider.getApplicationContext<AvengersApplication>())
        IssueClickListener(object : IssueNavigator {}).onClick(View(main), shelf.downloadedIssue("2001", pages = pages, free = true))
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { reader.binding.readerViewPager.adapter!!.itemCount == pages }
        return reader to shelf
    }

    @Test
    fun theArticlesChipShowsTheArticlesAndThePagesChipBringsThePagesBack() {
        val (reader, shelf) = openReader(pages = 4)
        val b = reader.binding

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
    fun aTableOfContentsRowTurnsThePagesToItsArticleAndClosesTheSheet() {
        val (reader, shelf) = openReader(pages = 5)
        reader.viewModel.articles.value = listOf(IssueArticle("a1", "2001", 1, false), IssueArticle("a2", "2001", 4, false))

        reader.binding.showTableOfContentBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        waitFor { sheet.findViewById<RecyclerView>(R.id.tocList)!!.childCount == 2 }
        val rows = sheet.findViewById<RecyclerView>(R.id.tocList)!!
        assertTrue(rows.getChildAt(0).isActivated)

        rows.getChildAt(1).performClick()
        waitFor { reader.binding.readerViewPager.currentItem == 3 }
        assertFalse(sheet.isShowing)
        shelf.close()
    }
}
