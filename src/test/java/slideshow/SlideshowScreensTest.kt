/*
 * Checks the slideshow screen against the content server rule. The tests cover opening at a given
 * slide, the message for an unknown slideshow, the arguments the activity passes its fragment, and
 * how the adapter turns its item list into cells. openSlideshow builds the activity from extras
 * and polls until the first text view has text, which is the sign that the answer has arrived.
 * views flattens the fragment's tree so the tests can search it by type.
 */
package slideshow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.avengers.slideshow.SlideshowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.OnlineContentServer
import java.time.Duration
import unnamed.AnalyticsTracker
import unnamed.Slideshow
import unnamed.SlideshowAdapter
import unnamed.SlideshowViewHolder

@RunWith(RobolectricTestRunner::class)
class SlideshowScreensTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The slideshow screen opened with [extras], once its answer has come (up to 20 s of real time). */
    private fun openSlideshow(vararg extras: Pair<String, Any?>): List<View> {
        // bundleOf takes the mixed String and Int values, so callers pass their extras as pairs.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SlideshowActivity::class.java).putExtras(bundleOf(*extras))
        val activity = Robolectric.buildActivity(SlideshowActivity::class.java, intent).setup().get()
        // The tree is read again on each call, because the fragment's views change once the answer
        // arrives.
        val screen = { views(activity.supportFragmentManager.fragments.single().requireView()) }
        // Runs up to 200 rounds of 100 ms of looper time plus 100 ms of sleep. On timeout, the
        // screen is returned as it is and the assertions show what is missing.
        repeat(200) {
            if (screen().filterIsInstance<TextView>().firstOrNull()?.text?.isNotEmpty() == true) return screen()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return screen()
    }

    @Test
    fun theSlideshowOpensAtTheGivenSlideAndAnUnknownOneSaysItCouldNotLoad() {
        val pager = openSlideshow("id" to "art-21", "at_index" to 2).filterIsInstance<ViewPager2>().single()
        assertEquals(4, pager.adapter!!.itemCount)
        // The at_index extra of 2 becomes the starting page among the four slides.
        assertEquals(2, pager.currentItem)

        val unknown = openSlideshow("id" to "art-1")
        assertEquals("Le diaporama n'a pas pu être chargé.", (unknown.first { it is TextView } as TextView).text.toString())
        // The pager is still present but holds no slides.
        assertEquals(0, unknown.filterIsInstance<ViewPager2>().single().adapter!!.itemCount)
    }

    @Test
    fun activityPassesItsExtrasToTheFragmentWithDefaultsWhenAbsent() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, SlideshowActivity::class.java).putExtra("url", "http://localhost/s")
        // The activity is only created and started, so the fragment's arguments are checked as
        // creation set them.
        val controller = Robolectric.buildActivity(SlideshowActivity::class.java, intent).create().start()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as SlideshowFragment
        val args = fragment.requireArguments()
        assertEquals("http://localhost/s", args.getString("url"))
        assertNull(args.getString("id"))
        // Bundle.getInt returns 0 for a missing key too, so these two checks pass whether the
        // fragment stores 0 or leaves the key out.
        assertEquals(0, args.getInt("public_id"))
        assertEquals(0, args.getInt("at_index"))
        assertEquals(activity, fragment.recommendationListener)
        // Recreated, as on rotation, the screen holds the restored slideshow alone.
        assertEquals(1, controller.recreate().get().supportFragmentManager.fragments.size)
    }

    @Test
    fun adapterBindsTheWholeListToOneCellOnlyOnceItemsAreSet() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A dynamic proxy implements AnalyticsTracker for the adapter. It answers equals by
        // identity and any other call with null.
        val adapter = SlideshowAdapter(LayoutInflater.from(context), java.lang.reflect.Proxy.newProxyInstance(
            AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
        ) { proxy, method, args -> if (method.name == "equals") proxy === args[0] else null } as AnalyticsTracker)
        // Before items are set there is no cell. After that, any list, even an empty one, gives
        // exactly one cell.
        assertEquals(0, adapter.itemCount)
        adapter.items = emptyList<Any>()
        assertEquals(1, adapter.itemCount)
        adapter.items = listOf(
            Slideshow("Slideshow", "First", null, null, null, null),
            Slideshow("Slideshow", "Second", null, null, null, null)
        )
        val parent = FrameLayout(context)
        // The single cell is created and bound at position 0. Its first child then holds one child
        // view per slideshow, two here.
        val holder: SlideshowViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(2, (holder.itemView as android.view.ViewGroup).getChildAt(0).let { it as android.view.ViewGroup }.childCount)
    }
}
