/*
 * Checks the rules HomeFragment.buildItemList uses to build one home section as a flat list. The
 * list is an optional top banner, a header with the title resource, one NewsRowItem per news in
 * the given view type, a footer with the label resource, and an optional end banner. An empty news
 * list gives an empty section even when banners are passed. It also checks the view type each
 * banner slot yields.
 */
package news

import com.telsanex.data.model.news.NewsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdBannerItem
import unnamed.AdBannerSpan
import unnamed.HomeFragment
import unnamed.NewsRowItem
import unnamed.SectionClickListener
import unnamed.SectionFooterItem
import unnamed.SectionHeaderItem
import java.time.OffsetDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class HomeFeedRulesTest {
    /**
     * news(n) makes a NewsItem with id n, apiId "art-n" and publication on day n of the month, so
     * n must be a valid day. Other fields are null, 0 or false.
     */
    private fun news(n: Int) = NewsItem(
        n.toLong(), "art-$n", null, null, "News $n", null, OffsetDateTime.of(2024, 1, n, 0, 0, 0, 0, ZoneOffset.UTC),
        null, null, null, null, null, null, 0, null, null, false, null, null, null, false
    )

    /**
     * The listener wraps a fragment that is never attached. It is only passed into the items.
     */
    private val listener = SectionClickListener(HomeFragment(), 0)

    @Test
    fun aSectionIsItsBannersAroundTitleRowsAndLinkAndNothingWhenEmpty() {
        val top = AdBannerSpan(AdBannerItem("bannerHomeTop", 0))
        val end = AdBannerSpan(AdBannerItem("bannerHomeBottom", 1))
        val items = HomeFragment.buildItemList(listOf(news(1), news(2), news(3)), 11, 12, 1002, top, end, listener)
        // Three news give 1 banner + 1 header + 3 rows + 1 footer + 1 banner = 7 items.
        assertEquals(7, items.size)
        assertTrue(items[0] === top && items[6] === end)
        assertEquals(11, (items[1] as SectionHeaderItem).titleRes)
        assertEquals(listOf("art-1", "art-2", "art-3"), items.subList(2, 5).map { (it as NewsRowItem).newsItem.apiId })
        assertTrue(items.subList(2, 5).all { (it as NewsRowItem).viewType == 1002 })
        assertEquals(12, (items[5] as SectionFooterItem).labelRes)

        val plain = HomeFragment.buildItemList(listOf(news(1)), 11, 12, 1002, null, null, listener)
        // Without banners, one news gives just header, row and footer.
        assertEquals(listOf(SectionHeaderItem::class, NewsRowItem::class, SectionFooterItem::class), plain.map { it::class })

        assertTrue(HomeFragment.buildItemList(emptyList(), 11, 12, 1002, top, end, listener).isEmpty())
    }

    @Test
    fun bannersTakeTheirOwnViewTypeFromTheirSlot() {
        // Slots 0 and 1 give view types 1 and 2, inside the range the divider treats as banners.
        assertEquals(1, AdBannerSpan(AdBannerItem("bannerHomeTop", 0)).index)
        assertEquals(2, AdBannerSpan(AdBannerItem("bannerHomeBottom", 1)).index)
    }
}
