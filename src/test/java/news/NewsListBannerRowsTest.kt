/*
 * Checks where TaggedNewsAdapter inserts ad banners among paged news. A fake lifecycle owner held
 * in RESUMED lets the adapter collect the submitted PagingData, and idling the main looper applies
 * the page before anything is read. cells turns each position into either the news id or the
 * banner's ad id, so a whole layout can be compared as one list.
 */
package news

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdsHandler
import unnamed.AdsModule
import unnamed.ItemBase
import unnamed.NewsItemListener
import unnamed.SearchItem
import unnamed.SharedElement
import unnamed.SlideItem
import unnamed.TaggedNewsAdapter
import java.time.OffsetDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class NewsListBannerRowsTest {
    private val listener = object : NewsItemListener {
        override fun onNewsClicked(news: NewsItem) = Unit
        override fun onTagClicked(tag: Tag) = Unit
        override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) = Unit
    }
    private val owner = object : LifecycleOwner {
        // RESUMED from the start, so any collection tied to this lifecycle runs immediately.
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /**
     * The id follows n, and the day cycles from 1 to 28, so any n gives a valid date.
     */
    private fun news(n: Int) = NewsItem(
        n.toLong(), "art-$n", null, null, "News $n", null, OffsetDateTime.of(2024, 1, 1 + n % 28, 0, 0, 0, 0, ZoneOffset.UTC),
        null, null, null, null, null, null, 0, null, null, false, null, null, null, false
    )

    /**
     * ads tells AdsHandler whether ads are ready, and columns gives the grid width. The AdsModule
     * object overrides nothing.
     */
    private fun adapter(ads: Boolean, columns: Int, count: Int) = TaggedNewsAdapter(
        RuntimeEnvironment.getApplication(), listener, object : AdsModule {}, owner, AdsHandler(ads, columns), null
    ).apply {
        submitPagingData(owner.lifecycle, PagingData.from((0 until count).map<Int, ItemBase> { SlideItem(news(it)) }))
        // Lets the submitted page land on the main looper before the adapter's items are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each cell as the list shows it: the news id, or the banner's ad id. */
    private fun cells(adapter: TaggedNewsAdapter) = (0 until adapter.itemCount).map {
        when (val item = adapter.resolveItem(it)) {
            is SearchItem -> item.placement.adId
            else -> (item as SlideItem).news.id.toString()
        }
    }

    @Test
    fun bannersOpenRowOneAndEveryThirdRowAfterInTheFirstColumnAndShiftNoNews() {
        // Two columns, ten news: banners at cells 2 (row 1) and 8 (row 4), twelve cells in all.
        val grid = adapter(true, 2, 10)
        assertEquals(
            listOf("0", "1", "bannerListTop", "2", "3", "4", "5", "6", "bannerListMiddle", "7", "8", "9"),
            cells(grid)
        )
        // Each banner cell gets its own view type, distinct from a news cell's type.
        assertEquals(listOf(1, 2), listOf(grid.getItemViewType(2), grid.getItemViewType(8)))
        assertEquals(1002, grid.getItemViewType(0))

        // Banners past the third reuse the last ad id.
        val long = adapter(true, 2, 30)
        // With two columns, banners sit at cells 2, 8, 14 and 20. These are rows 1, 4, 7 and 10,
        // six cells apart, and the fourth banner repeats the third ad id.
        assertEquals(
            listOf("bannerListTop", "bannerListMiddle", "bannerListBottom", "bannerListBottom"),
            listOf(2, 8, 14, 20).map { (long.resolveItem(it) as SearchItem).placement.adId }
        )

        // One column: the banners shift the news, and the last news still gets its cell.
        assertEquals(listOf("0", "bannerListTop", "1", "2", "bannerListMiddle", "3"), cells(adapter(true, 1, 4)))

        // Ads not ready: the news alone.
        assertEquals((0 until 10).map { "$it" }, cells(adapter(false, 2, 10)))
    }
}
