package slideshow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.avengers.slideshow.section.CategoryListFragment
import com.telsanex.caminteresse.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import start.OnlineContentServer
import start.AppLauncher.navigate
import start.AppLauncher.shown
import unnamed.SlideshowListFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SlideshowTabsTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    /** Waits up to 20 s of real time: the answers come on other threads. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabsShowTheCategoriesATabListsItsSlideshowsAndATapOpensOne() {
        val main = AppLauncher.main()
        main.navigate(R.id.navigation_slideshows)
        val tabsScreen = main.shown() as CategoryListFragment
        val tabs = tabsScreen.requireView().requireViewById<TabLayout>(R.id.tabLayout)
        val pager = tabsScreen.requireView().requireViewById<ViewPager2>(R.id.pager)
        settleUntil { tabs.tabCount == 4 && pager.visibility == View.VISIBLE }
        assertEquals(listOf("À la une", "Science", "Histoire", "Nature"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(2)!!.select()
        val page = {
            tabsScreen.childFragmentManager.fragments.filterIsInstance<SlideshowListFragment>()
                .firstOrNull { it.requireArguments().getParcelable<com.telsanex.data.model.news.Category>("category")?.title == "Histoire" && it.view != null }
        }
        settleUntil { page()?.let { texts(it.requireView()).isNotEmpty() } == true }
        val rows = texts(page()!!.requireView())
        // Only the category's slideshows, newest first.
        assertEquals(listOf("Histoire : article 7", "Histoire : article 28"), rows.map { it.text.toString() })

        rows.first().performClick()
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(SlideshowActivity::class.java.name, opened.component!!.className)
        assertEquals("https://www.example.org/diaporama/7", opened.getStringExtra("url"))
    }
}
