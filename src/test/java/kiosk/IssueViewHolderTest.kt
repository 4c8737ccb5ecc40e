/*
 * Binds an IssueViewHolder over the cell_purchased_mag layout and checks what it shows and where
 * its clicks go. The holder is reused across binds, as a list would reuse it, so each bind must
 * reset what the previous one set. Clicks are collected in clicked.
 */
package kiosk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.IssueViewHolder

@RunWith(RobolectricTestRunner::class)
class IssueViewHolderTest {
    private val clicked = mutableListOf<IssueDataObject>()

    private fun holder(): IssueViewHolder {
        // The layout is inflated under AppTheme, as inside the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.cell_purchased_mag, null)
        // The click callback appends the issue it is given to clicked.
        return IssueViewHolder(view) { clicked += it }
    }

    /**
     * An issue released on the given day of March 2024, with id "i" plus the day and an image
     * ratio of 0.5.
     */
    private fun issue(day: Int, free: Boolean = false) = IssueDataObject(
        id = "i$day", brandName = null, brandImage = null, brandDescription = null,
        releaseDate = LocalDate.of(2024, 3, day), image = null, imageRatio = 0.5f, free = free,
        storeProductId = null, periodicity = null, bookmarked = false, number = 1
    )

    @Test
    fun onlyTheFirstOfTheMonthGetsItsOrdinal() {
        val holder = holder()
        holder.bind(issue(1, free = true))
        // Day 1 gets the French ordinal "1ᵉʳ"; a free issue shows the banner; the ratio 0.5
        // becomes the dimensionRatio string "0.5".
        assertEquals("1ᵉʳ mars 2024", holder.releaseDateView.text.toString())
        assertEquals(View.VISIBLE, holder.bannerView.visibility)
        assertEquals("0.5", (holder.containerCard.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        // Day 11, not free: plain day number, and the banner goes back to GONE on the same holder.
        holder.bind(issue(11))
        assertEquals("11 mars 2024", holder.releaseDateView.text.toString())
        assertEquals(View.GONE, holder.bannerView.visibility)
    }

    @Test
    fun aNullIssueKeepsTheShownOneAndClicksGoToTheLastBound() {
        val holder = holder()
        val shown = issue(21)
        holder.bind(shown)
        // A null issue leaves the shown date in place.
        holder.bind(null)
        assertEquals("21 mars 2024", holder.releaseDateView.text.toString())
        // After the null bind a click reports nothing; the issue bound before it no longer
        // receives clicks until it is bound again.
        holder.itemView.performClick()
        assertEquals(emptyList<IssueDataObject>(), clicked)
        holder.bind(shown)
        holder.itemView.performClick()
        assertEquals(listOf(shown), clicked)
    }
}
