/*
 * Hosts a subclass of IssuesListFragment in a plain FragmentActivity and checks the loading
 * indicator, the adapter and the analytics screen view reported when issues are submitted. A
 * dynamic proxy stands in for AnalyticsTracker and records the bundle of each trackScreenView
 * call. The tracker and initializer are set on the fragment before it is added.
 */
package kiosk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.telsanex.data.model.magazine.IssueDataObject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsTracker
import unnamed.IssuesListFragment
import unnamed.IssuesListInitializer
import unnamed.PageContainer

@RunWith(RobolectricTestRunner::class)
class IssuesListPageTest {
    class Page : IssuesListFragment()

    private fun issue(id: String, title: String) = IssueDataObject(
        id = id, brandName = null, brandImage = null, brandDescription = null, releaseDate = null, image = null,
        imageRatio = 0.75f, free = false, storeProductId = null, periodicity = null, bookmarked = false, number = 1,
        title = title
    )

    @Test
    fun aPageShowsItsIssuesStopsLoadingAndReportsTheFirstTitle() {
        val views = mutableListOf<Bundle>()
        /**
         * trackScreenView stores objectHolder.primary from its PageContainer argument and returns
         * null; equals compares identity; every other method returns null.
         */
        val tracker = Proxy.newProxyInstance(AnalyticsTracker::class.java.classLoader, arrayOf(AnalyticsTracker::class.java)) { proxy, method, args ->
            when (method.name) {
                "trackScreenView" -> views.add((args[0] as PageContainer).objectHolder!!.primary).let { null }
                "equals" -> proxy === args[0]
                else -> null
            }
        } as AnalyticsTracker
        val page = Page()
        /**
         * Both fields are set before the fragment is added, so they exist when its view is
         * created.
         */
        page.trackingHelper = tracker
        page.issuesListInitializer = IssuesListInitializer()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // Without arguments the page's keys are empty, and it loads until issues come.
        assertEquals(listOf("", "", ""), listOf(page.issueId, page.issueDate, page.issueName))
        val binding = page.binding!!
        assertEquals(View.VISIBLE, binding.progressAllFrag.visibility)

        /**
         * Submitting hides the progress as INVISIBLE, not GONE, fills the adapter with both issues
         * and reports exactly one view.
         */
        page.submitIssues(listOf(issue("a", "Mag A"), issue("b", "Mag B")))
        assertEquals(View.INVISIBLE, binding.progressAllFrag.visibility)
        assertEquals(2, binding.rvAll.adapter!!.itemCount)
        /**
         * The reported screen is "magazine_list", titled after the first issue.
         */
        assertEquals("magazine_list", views.single().getString("screen_type"))
        assertEquals("Mag A", views.single().getString("content_title"))

        /**
         * An empty list still reports a view, whose content_title is the string "null".
         */
        page.submitIssues(emptyList())
        assertEquals("null", views.last().getString("content_title"))
    }
}
