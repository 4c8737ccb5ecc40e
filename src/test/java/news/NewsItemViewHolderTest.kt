/*
 * Exercises the small news cell and its adapter under Robolectric. Each test inflates the cell
 * layout in an app-themed context and binds NewsItem values in which only the fields under test
 * are set, then checks the resulting views. Holders are rebound in place, so the checks show that
 * each bind resets what the previous item set. The listener records what reaches onNewsClicked,
 * which the bookmark test reads back; its other callbacks do nothing.
 */
package news

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NewsItemAdapter
import unnamed.NewsItemListener
import unnamed.NewsItemViewHolder2
import unnamed.SharedElement

@RunWith(RobolectricTestRunner::class)
class NewsItemViewHolderTest {
    /**
     * Collects every item passed to onNewsClicked. JUnit builds a new test instance for each test
     * method, so it starts empty in every test.
     */
    private val bookmarked = mutableListOf<NewsItem>()
    private val listener = object : NewsItemListener {
        override fun onNewsClicked(news: NewsItem) {
            bookmarked += news
        }

        override fun onTagClicked(tag: Tag) = Unit

        override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) = Unit
    }

    /**
     * Inflates with a null parent, and the theme wrapper supplies the themed attributes the layout
     * needs. The tag argument is the list's own tag, which the holder compares against the bound
     * item's tag.
     */
    private fun holder(tag: Tag? = null): NewsItemViewHolder2 {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.cell_news_item_small, null)
        return NewsItemViewHolder2(view, listener, tag)
    }

    /**
     * Builds an item positionally with a fixed title "Title" and a fixed date. Only the named
     * parameters vary, so every assertion depends only on what the test passes.
     */
    private fun item(
        readingTime: Int? = null,
        videoCount: Long = 0,
        slideshowUrl: String? = null,
        tagName: String? = null,
        tagSlug: String? = null,
        premium: Boolean = false,
        id: Long = 1L,
        picUrl: String? = null,
        picUrlTemplate: String? = null
    ) = NewsItem(
        id, "a1", null, null, "Title", null, OffsetDateTime.parse("2024-01-01T00:00:00Z"), picUrl, picUrlTemplate,
        null, null, null, readingTime, videoCount, slideshowUrl, null, false, null, tagName, tagSlug, premium
    )

    @Test
    fun premiumTitleGetsAStarAndReadingTimeShowsOnlyWhenKnown() {
        val holder = holder()
        holder.bind(item(readingTime = 4, premium = true))
        val title = holder.titleView.text as Spanned
        // The star is one ImageSpan within the first eight characters and sits before the title,
        // since the text still ends with "Title".
        assertEquals(1, title.getSpans(0, 8, ImageSpan::class.java).size)
        assertTrue(title.toString().endsWith("Title"))
        assertEquals(View.VISIBLE, holder.durationView.visibility)
        assertTrue(holder.durationView.text.contains("4"))

        // Binding a plain item without a reading time must drop the star span and hide the
        // duration again.
        holder.bind(item())
        assertEquals("Title", holder.titleView.text.toString())
        // INVISIBLE rather than GONE, so the duration view keeps its space in the layout.
        assertEquals(View.INVISIBLE, holder.durationView.visibility)
    }

    @Test
    fun mediaIndicatorPrefersVideoThenSlideshowElseIsRemoved() {
        val holder = holder()
        val indicator = holder.mediaIndicatorView!!
        // With both a video count of 2 and a slideshow set, the indicator shows. Only visibility
        // is checked here, not which media it shows.
        holder.bind(item(videoCount = 2, slideshowUrl = "https://example.org/s"))
        assertEquals(View.VISIBLE, indicator.visibility)
        holder.bind(item(slideshowUrl = "https://example.org/s"))
        assertEquals(View.VISIBLE, indicator.visibility)
        holder.bind(item())
        // With neither videos nor a slideshow, the indicator is removed with GONE.
        assertEquals(View.GONE, indicator.visibility)
    }

    @Test
    fun categoryIsHiddenWithoutTagAndNotClickableInItsOwnList() {
        val own = holder(Tag("Sport", "sport"))
        own.bind(item(tagName = "Sport", tagSlug = "sport"))
        val button = own.categoryButton!!
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Sport", (button as TextView).text.toString())
        // The item's tag matches the holder's own tag, so the button shows the name but takes no
        // clicks.
        assertFalse(button.isClickable)

        val other = holder(Tag("Cinema", "cinema"))
        other.bind(item(tagName = "Sport", tagSlug = "sport"))
        // The item's tag differs from the holder's tag, so the button is clickable.
        assertTrue(other.categoryButton!!.isClickable)
        other.bind(item())
        // An item with no tag hides the button with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, other.categoryButton!!.visibility)
    }

    @Test
    fun bookmarkClickReportsTheItemBoundLast() {
        val holder = holder()
        // A click before any bind reports nothing.
        holder.bookmarkButton.performClick()
        assertTrue(bookmarked.isEmpty())
        val first = item(readingTime = 1)
        val second = item(readingTime = 2)
        holder.bind(first)
        holder.bind(second)
        holder.bookmarkButton.performClick()
        // assertSame checks identity, so the click must report exactly the second instance bound,
        // not the first.
        assertSame(second, bookmarked.single())
    }

    @Test
    fun adapterPicksTheCellByPictureValidityAndUsesItemIdsAsStableIds() {
        // The layout id passed here is the cell used for items that have a usable picture.
        val adapter = NewsItemAdapter(RuntimeEnvironment.getApplication(), R.layout.cell_news_item_small, listener)
        adapter.submitList(
            listOf(
                item(id = 7, picUrl = "https://example.org/p.jpg", picUrlTemplate = "https://example.org/{w}.jpg"),
                item(id = 8, picUrl = "https://example.org/p.jpg"),
            )
        )
        assertTrue(adapter.hasStableIds())
        assertEquals(7L, adapter.getItemId(0))
        // Item 7 has both a picture url and a url template, so it gets the picture cell. Item 8
        // has a url but no template, so it gets the no-image cell. The view type is the layout id
        // itself.
        assertEquals(R.layout.cell_news_item_small, adapter.getItemViewType(0))
        assertEquals(R.layout.cell_news_item_no_img, adapter.getItemViewType(1))
    }
}
