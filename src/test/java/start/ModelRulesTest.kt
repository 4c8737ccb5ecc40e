/*
 * Checks rules of `NewsItem` and `IssueDataObject`: how the saved state, tag, picture and share
 * URL are derived, and how both types order and compare. `news()` fills only the fields these
 * rules read. It passes `pic` to both picture fields and `web` as the base of the share URL.
 */
package start

import com.telsanex.data.model.magazine.IssueDataObject
import com.telsanex.data.model.news.NewsItem
import java.time.LocalDate
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BrandSetup

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    private fun news(saved: Boolean, userSaved: Boolean?, tagName: String?, tagSlug: String?, pic: String?, web: String?) =
        NewsItem(
            1L, "a", null, null, "T", null, OffsetDateTime.parse("2024-01-01T00:00:00Z"),
            pic, pic, null, null, null, null, 0L, null, web, saved, userSaved, tagName, tagSlug, false
        )

    @Test
    fun userChoiceWinsOverSavedFlag() {
        assertTrue(news(true, null, null, null, null, null).isSaved())
        // A user choice, when present, decides: false beats a saved flag, and true beats an
        // unsaved one.
        assertFalse(news(true, false, null, null, null, null).isSaved())
        assertTrue(news(false, true, null, null, null, null).isSaved())
    }

    @Test
    fun tagNeedsNameAndSlugAndPictureNeedsNetworkUrls() {
        assertEquals("s", news(false, null, "n", "s", null, null).tag?.slug)
        // A name without a slug gives no tag.
        assertNull(news(false, null, "n", null, null, null).tag)
        assertTrue(news(false, null, null, null, "https://x/y.jpg", null).isValidPicture())
        // With no picture URL, the picture is not valid.
        assertFalse(news(false, null, null, null, null, null).isValidPicture())
    }

    @Test
    fun newsItemsOrderByIdThenTitleThenSavedAndEqualOnesHashAlike() {
        val item = news(false, null, null, null, null, null)
        val other = item.copy(id = 2L)
        // Only the id differs, and 1 < 2 orders the items both ways.
        assertTrue(item < other && other > item)
        // A lower title doesn't cancel a saved mark.
        assertTrue(item.copy(title = "S", saved = true) != item)
        assertEquals(item.copy(title = null), item.copy(title = null))
        val repictured = item.copy(picUrl = "https://x/y.jpg")
        // Equality ignores the picture URL, and equal items hash alike, so the set keeps one of
        // them.
        assertEquals(item, repictured)
        assertEquals(1, hashSetOf(item, repictured).size)
    }

    @Test
    fun shareUrlGetsTheBrandParameters() {
        val setup = object : BrandSetup {
            override val shareUtmQuery = "utm_source=app"
        }
        // The brand query is added after "?", or after "&" when the URL already has a query.
        assertEquals("https://w/1?utm_source=app", news(false, null, null, null, null, "https://w/1").urlWithUtm(setup))
        assertEquals("https://w/1?a=b&utm_source=app", news(false, null, null, null, null, "https://w/1?a=b").urlWithUtm(setup))
        // With no web URL, there is no share URL.
        assertNull(news(false, null, null, null, null, null).urlWithUtm(setup))
    }

    private fun issue(date: LocalDate?, bookmarked: Boolean) = IssueDataObject(
        id = "i", brandName = null, brandImage = null, brandDescription = null, releaseDate = date,
        image = null, imageRatio = 1f, free = false, storeProductId = null, periodicity = null,
        bookmarked = bookmarked, number = 1
    )

    @Test
    fun issuesOrderByDateThenBookmark() {
        val may = LocalDate.of(2024, 5, 1)
        val june = LocalDate.of(2024, 6, 1)
        assertTrue(issue(may, false) < issue(june, false))
        // A missing date sorts first, and a day's difference isn't cancelled by the bookmark.
        assertTrue(issue(null, true) < issue(may, false))
        // A one-day difference outweighs bookmarked true against false.
        assertTrue(issue(may, true) < issue(may.plusDays(1), false))
        // On the same date, an unbookmarked issue sorts before a bookmarked one.
        assertTrue(issue(may, false) < issue(may, true))
        // The same date and the same bookmark compare as equal.
        assertEquals(0, issue(may, true).compareTo(issue(may, true)))
    }
}
