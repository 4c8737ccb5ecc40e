/*
 * Walks from the menu to the slideshow tabs, into one category's list, then into a slideshow,
 * across its pictures and on to a related slideshow, all served by the content server rule. Native
 * graphics mode gives decoded bitmaps and drawn frames real pixels. settleUntil polls the looper,
 * and texts, pagers, page and holder search the view tree. The fragment, pager and holder lookups
 * are redone on every use, because views are created and replaced as data arrives.
 */
package slideshow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.avengers.slideshow.section.CategoryListFragment
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppLauncher
import start.OnlineContentServer
import start.AppLauncher.openFromMenu
import start.AppLauncher.shown
import unnamed.SlideshowListFragment
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SlideshowTabsTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /** Waits up to 20 s of real time: the answers come on other threads. */
    private fun settleUntil(done: () -> Boolean) {
        // At most 200 rounds, about 20 seconds of real time. On timeout it returns silently, and
        // the assertion that follows reports the failure.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * Collects text views depth-first in child order, so the lists follow the order of the view
     * tree.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabsShowTheCategoriesATabListsItsSlideshowsAndATapOpensOne() {
        val main = AppLauncher.main()
        main.openFromMenu(R.id.navigation_slideshows)
        val tabsScreen = main.shown() as CategoryListFragment
        val tabs = tabsScreen.requireView().requireViewById<TabLayout>(R.id.tabLayout)
        val pager = tabsScreen.requireView().requireViewById<ViewPager2>(R.id.pager)
        // Waits for all four tabs and for the pager to become visible.
        settleUntil { tabs.tabCount == 4 && pager.visibility == View.VISIBLE }
        assertEquals(listOf("À la une", "Science", "Histoire", "Nature"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Index 2 is the third tab, "Histoire".
        tabs.getTabAt(2)!!.select()
        // Finds the selected category's list among the child fragments, skipping any whose view
        // doesn't exist yet. The lookup is redone on each call because the pager's page fragments
        // come and go.
        val page = {
            tabsScreen.childFragmentManager.fragments.filterIsInstance<SlideshowListFragment>()
                .firstOrNull { it.requireArguments().getParcelable<com.telsanex.data.model.news.Category>("category")?.title == "Histoire" && it.view != null }
        }
        settleUntil { page()?.let { texts(it.requireView()).isNotEmpty() } == true }
        val rows = texts(page()!!.requireView())
        // Only the category's slideshows, newest first.
        assertEquals(listOf("Histoire : article 7", "Histoire : article 28"), rows.map { it.text.toString() })

        // The start is looked up on the application's shadow rather than the activity's.
        rows.first().performClick()
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(SlideshowActivity::class.java.name, opened.component!!.className)
        assertEquals("https://www.example.org/diaporama/7", opened.getStringExtra("url"))

        // The slideshow screen loads the slideshow by its id: its pictures from the tapped index.
        val slideshow = Robolectric.buildActivity(SlideshowActivity::class.java, opened).setup().get()
        // The fragment's view is looked up anew on each call.
        val screen = { slideshow.supportFragmentManager.fragments.single().requireView() }
        // Compose lays out a changed view when it draws its next frame, as the display has it do, after the frame's pre-draw.
        val slidePager = {
            slideshow.window.decorView.let { it.viewTreeObserver.dispatchOnPreDraw(); it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            pagers(screen()).single()
        }
        // An adapter that isn't set yet counts as zero items.
        settleUntil { (slidePager().adapter?.itemCount ?: 0) > 0 }
        assertEquals("Histoire : article 7", texts(screen()).first().text.toString())
        assertEquals(4, slidePager().adapter!!.itemCount)
        assertEquals(listOf("Diapo 1 de l'article 7", "Photo 7-1"), page(slidePager()))
        // Its picture comes from the stand-in's server.
        val picture = { (holder(slidePager()).itemView as ViewGroup).getChildAt(0) as ImageView }
        settleUntil { picture().drawable is BitmapDrawable }
        val bitmap = (picture().drawable as BitmapDrawable).bitmap
        // Full alpha at the centre shows that a decoded picture is present, since a freshly
        // created ARGB bitmap is transparent.
        assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)))
        // takeRequest with a zero timeout returns null once the recorded requests run out, which
        // ends the sequence. any() then looks for the picture's path among them.
        assertTrue(generateSequence { contentServer.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/images/7-1.jpg" })

        // A swipe shows the next picture.
        slidePager().apply { beginFakeDrag(); fakeDragBy(-width * 0.8f); endFakeDrag() }
        // Waits for both the new index and the end of the settling scroll before reading the page.
        settleUntil { slidePager().currentItem == 1 && slidePager().scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertEquals(listOf("Diapo 2 de l'article 7", "Photo 7-2"), page(slidePager()))

        // The related slideshows are offered; a tap opens one.
        val related = texts(screen()).first { it.text.toString() == "Nature : article 14" }
        related.performClick()
        // Waits for both the new title and the new slides. A null text turns into "null", which
        // simply fails the match until the text arrives.
        settleUntil { texts(screen()).firstOrNull()?.text.toString() == "Nature : article 14" && slidePager().adapter!!.itemCount > 0 }
        assertEquals(listOf("Diapo 1 de l'article 14", "Photo 14-1"), page(slidePager()))
    }

    private fun pagers(view: View): List<ViewPager2> = when (view) {
        is ViewPager2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pagers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The title and credit that the pager's current page shows. */
    private fun page(pager: ViewPager2): List<String> = texts(holder(pager).itemView).map { it.text.toString() }

    /**
     * Child 0 of a ViewPager2 is its internal RecyclerView. The !! requires the current page's
     * holder to be attached.
     */
    private fun holder(pager: ViewPager2) =
        (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!
}
