/*
 * Runs the reader screen under Robolectric against issues seeded through ReaderShelf. The first
 * test checks that the last page shown is saved and restored, and that read events are queued as
 * pages are shown. The second test checks that a paid issue which was not bought shows no pages
 * and queues nothing. Each test seeds the shelf, builds the activity and then polls with waitFor,
 * because the pages load off the main thread. The shelf's two database drivers are closed after
 * every test.
 */
package reader

import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.data.model.magazine.IssueBookmark
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reader.ReaderShelf.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
class ReaderRulesTest {
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    /**
     * JUnit makes a new test-class instance for each test method, so each test opens its own pair
     * of drivers, and closeShelf releases them.
     */
    private val shelf = ReaderShelf(app)

    @After
    fun closeShelf() = shelf.close()

    /**
     * The bookmark's title is built from the id, so "1002" gives "Issue 1002".
     */
    private fun intentFor(id: String): Intent = ReaderActivity.createIntent(app, IssueBookmark.Default(id, "Issue $id", false))

    @Test
    fun theReaderReopensAtTheLastPageReadAndRecordsAReadEventPerPageShown() {
        shelf.downloadedIssue("1002", pages = 4, free = true)
        val first = Robolectric.buildActivity(ReaderActivity::class.java, intentFor("1002")).setup()
        // Wait until the adapter reports all four pages. ViewPager2 ignores setCurrentItem while
        // its adapter is empty and clamps the index to the item count.
        waitFor { first.get().binding.readerViewPager.adapter!!.itemCount == 4 }
        first.get().binding.readerViewPager.setCurrentItem(2, false)
        // The position has to survive teardown. The stored page is 1-based, so the pager index 2
        // reads back as 3.
        first.pause().stop().destroy()
        assertEquals(3L, shelf.lastSeenPage("1002"))
        // The pager showed index 0 and then index 2, so two events are expected. Only the second
        // is checked, and readEvents orders the events by id, oldest first.
        waitFor { shelf.readEvents().size == 2 }
        val (type, event) = shelf.readEvents()[1]
        assertEquals("1", type)
        assertTrue(event, event.contains("\"magazineId\":\"1002\"") && event.contains("\"page\":3"))

        val again = Robolectric.buildActivity(ReaderActivity::class.java, intentFor("1002")).setup().get()
        waitFor { again.binding.readerViewPager.adapter!!.itemCount == 4 }
        // On reopening, the pager sits at the saved 1-based page 3 minus one. The indicator shows
        // that page 1-based, out of the page count.
        assertEquals(2, again.binding.readerViewPager.currentItem)
        assertEquals("3 / 4", again.binding.pageNumberIndicatorTV.text.toString())
    }

    @Test
    fun aPaidIssueNotBoughtShowsNoPagesAndRecordsNothing() {
        shelf.downloadedIssue("1001", pages = 4, free = false)
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, intentFor("1001")).setup().get()
        // Wait until the issue has loaded, so the empty adapter comes from the paid-issue rule and
        // not from loading not having finished yet.
        waitFor { reader.viewModel.selectedIssue.value != null }
        // The strip stays hidden through the layout passes that follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // All four page files exist on disk, yet the adapter offers none of them.
        assertEquals(0, reader.binding.readerViewPager.adapter!!.itemCount)
        assertFalse(reader.binding.thumbPageListRV.isVisible)
        assertTrue(shelf.readEvents().isEmpty())
    }
}
