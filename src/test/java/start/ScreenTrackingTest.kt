/*
 * Robolectric tests for the two binding base fragments: each test hosts a fragment in a
 * FragmentActivity, drives the activity through pause, resume and destroy with its controller, and
 * checks isReady(), the binding and the screen reports. TrackedFragment gets a tracker and a
 * ScreenAnalytics that records every track() call, so reports can be counted per resume.
 * PlainFragment gets neither and is checked only for its ready flag.
 */
package start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.AnalyticsTracker
import unnamed.BaseBindingFragment
import unnamed.BaseBindingFragment2
import unnamed.ScreenAnalytics

@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {

    /**
     * A minimal ViewBinding whose root is a bare FrameLayout, so neither fragment needs a layout
     * resource.
     */
    private class FrameBinding(private val view: FrameLayout) : ViewBinding {
        override fun getRoot(): View = view
    }

    class TrackedFragment : BaseBindingFragment<ViewBinding>() {
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameBinding(FrameLayout(inflater.context))
    }

    class PlainFragment : BaseBindingFragment2<ViewBinding>() {
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameBinding(FrameLayout(inflater.context))
    }

    /**
     * setup() takes the activity to resumed before the fragment is added, and commitNow() runs the
     * transaction at once, so the fragment is resumed when this returns.
     */
    private fun host(fragment: Fragment): ActivityController<FragmentActivity> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return controller
    }

    @Test
    fun screenIsReportedOncePerResumeAndBindingLivesWithTheView() {
        // A dynamic proxy implements AnalyticsTracker with no behaviour: every call returns null
        // except equals, which is identity, so assertEquals(listOf(tracker), reports) can match
        // the one reported tracker.
        val tracker = java.lang.reflect.Proxy.newProxyInstance(
            AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)
        ) { proxy, method, args -> if (method.name == "equals") proxy === args[0] else null } as AnalyticsTracker
        val reports = mutableListOf<AnalyticsTracker>()
        val fragment = TrackedFragment()
        fragment.trackingHelper = tracker
        fragment.lazyAnalyticsTracker = object : ScreenAnalytics {
            override fun track(tracker: AnalyticsTracker) {
                reports.add(tracker)
            }
        }
        val controller = host(fragment)
        assertTrue(fragment.isReady())
        assertNotNull(fragment.binding)
        assertEquals(listOf(tracker), reports)

        // While the fragment stays resumed, refreshIfVisible() must not add a second report for
        // the same resume.
        fragment.refreshIfVisible()
        assertEquals(1, reports.size)

        controller.pause()
        assertFalse(fragment.isReady())
        fragment.refreshIfVisible()
        assertEquals(1, reports.size)

        // Each new resume reports again, one report per resume, so the count goes from 1 to 2.
        controller.resume()
        assertEquals(2, reports.size)

        controller.pause().stop().destroy()
        assertNull(fragment.binding)
    }

    @Test
    fun screenWithoutAnalyticsIsMarkedOnResumeAndClearedOnPause() {
        val fragment = PlainFragment()
        val controller = host(fragment)
        assertTrue(fragment.isReady())
        controller.pause()
        assertFalse(fragment.isReady())
    }
}
