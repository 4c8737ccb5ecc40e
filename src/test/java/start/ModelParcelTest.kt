/*
 * Checks that the data models survive writing to and reading from a `Parcel`. `roundTrip` does one
 * write, a rewind and a read through the type's `CREATOR`, then recycles the parcel. `NewsItem` is
 * built twice, once with every optional field set and once with each of them null, so both the set
 * and the null paths are exercised.
 */
package start

import android.os.Parcel
import android.os.Parcelable
import com.telsanex.data.model.magazine.Brand
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.FocusPoint
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DisplayType

@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Reading starts at the parcel's current position, so it must go back to the start
            // after writing.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            // In `finally`, the parcel is recycled even when reading throws.
            parcel.recycle()
        }
    }

    private fun news(optional: Boolean) = NewsItem(
        7L, "api-7", if (optional) "p7" else null, if (optional) "c" else null, "Title",
        if (optional) "Sport" else null, OffsetDateTime.parse("2024-05-01T10:15:30+02:00"),
        if (optional) "https://img/a.jpg" else null, if (optional) "https://img/{w}.jpg" else null,
        if (optional) 1.5f else null, if (optional) FocusPoint(0.25f, 0.75f) else null,
        if (optional) "Header" else null, if (optional) 4 else null, 3L,
        if (optional) "https://s/1" else null, if (optional) "https://w/7" else null,
        true, if (optional) false else null, if (optional) "Tag" else null,
        if (optional) "tag" else null, optional
    )

    @Test
    fun newsItemKeepsEveryFieldWithAndWithoutOptionalValues() {
        for (optional in listOf(true, false)) {
            val item = news(optional)
            val back = roundTrip(item, NewsItem.CREATOR)
            // `FocusPoint` is compared through its coordinates below; with it nulled out, the rest
            // of the item is compared through `toString`.
            assertEquals(item.copy(focusPoint = null).toString(), back.copy(focusPoint = null).toString())
            assertEquals(item.focusPoint?.x, back.focusPoint?.x)
            assertEquals(item.focusPoint?.y, back.focusPoint?.y)
        }
    }

    @Test
    fun categoryAndBrandRoundTrip() {
        val category = Category(1L, "api", null, "Home", 2, true, DisplayType.DEFAULT)
        assertEquals(category, roundTrip(category, Category.CREATOR))

        val brand = Brand("b1", "Brand", null, "t", null, null, true)
        val back = roundTrip(brand, Brand.CREATOR)
        assertEquals(brand, back)
        // A null `position` reads back as null, and the next line shows a set position of 5
        // survives too.
        assertNull(back.position)
        assertEquals(5, roundTrip(brand.copy(position = 5, bookmarked = false), Brand.CREATOR).position)
    }
}
