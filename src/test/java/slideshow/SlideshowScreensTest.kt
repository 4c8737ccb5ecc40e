package slideshow

import android.content.Intent
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.slideshow.SlideshowActivity
import com.telsanex.avengers.slideshow.SlideshowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsTracker
import unnamed.Slideshow
import unnamed.SlideshowAdapter
import unnamed.SlideshowViewHolder

@RunWith(RobolectricTestRunner::class)
class SlideshowScreensTest {

    @Test
    fun activityPassesItsExtrasToTheFragmentWithDefaultsWhenAbsent() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, SlideshowActivity::class.java).putExtra("url", "http://localhost/s")
        val activity = Robolectric.buildActivity(SlideshowActivity::class.java, intent).create().start().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SlideshowFragment
        val args = fragment.requireArguments()
        assertEquals("http://localhost/s", args.getString("url"))
        assertNull(args.getString("id"))
        assertEquals(0, args.getInt("public_id"))
        assertEquals(0, args.getInt("at_index"))
        assertEquals(activity, fragment.recommendationListener)
    }

    @Test
    fun adapterBindsTheWholeListToOneCellOnlyOnceItemsAreSet() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = SlideshowAdapter(LayoutInflater.from(context), java.lang.reflect.Proxy.newProxyInstance(
            AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
        ) { proxy, method, args -> if (method.name == "equals") proxy === args[0] else null } as AnalyticsTracker)
        assertEquals(0, adapter.itemCount)
        adapter.items = emptyList<Any>()
        assertEquals(1, adapter.itemCount)
        adapter.items = listOf(
            Slideshow("Slideshow", "First", null, null, null, null),
            Slideshow("Slideshow", "Second", null, null, null, null)
        )
        val parent = FrameLayout(context)
        val holder: SlideshowViewHolder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(2, (holder.itemView as android.view.ViewGroup).getChildAt(0).let { it as android.view.ViewGroup }.childCount)
    }
}
