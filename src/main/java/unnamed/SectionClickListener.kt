/*
 * Click handler for two home-screen sections, chosen by the section index: 0 opens recent news and
 * any other value opens most popular. Each click first sends an analytics event and a page view.
 * These are labelled for the home page when the view model is on home, and with the category title
 * otherwise. The handler then expands the app bar and asks the fragment to show an interstitial
 * before navigating to the news list for the current category.
 */
package unnamed

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.telsanex.caminteresse.R

class SectionClickListener(@JvmField val fragment: HomeFragment, @JvmField val section: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (section) {
            0 -> {
                if (fragment.homeViewModel.isHome) {
                    val tracker = fragment.newsTracker
                    val context = fragment.context
                    tracker.trackEvent("Home", "click", "last news", null)
                    // The page view needs a context, so it is skipped while the fragment is
                    // detached, but the event is still sent.
                    if (context != null) {
                        tracker.trackPage(PageView(context, "home_page", 0))
                    }
                } else {
                    val tracker = fragment.newsTracker
                    val category = fragment.homeViewModel.category
                    val context = fragment.context
                    tracker.trackEvent("Category", "click", category.title + "/last news", null)
                    if (context != null) {
                        tracker.trackPage(PageView(context, category.title ?: "", 0))
                    }
                }
                fragment.activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
                val category = fragment.homeViewModel.category
                val title = fragment.getString(R.string.recent_news)
                // The second argument is 0 here and 2 in the most-popular branch, and the title
                // comes from the matching string resource.
                HomeFragment.showInterstitialThenRun(fragment, NewsListDirections(category, 0, title))
            }
            else -> {
                if (fragment.homeViewModel.isHome) {
                    val tracker = fragment.newsTracker
                    val context = fragment.context
                    tracker.trackEvent("Home", "click", "most popular", null)
                    if (context != null) {
                        tracker.trackPage(PageView(context, "home_page", 1))
                    }
                } else {
                    val tracker = fragment.newsTracker
                    val category = fragment.homeViewModel.category
                    val context = fragment.context
                    tracker.trackEvent("Category", "click", category.title + "/most popular", null)
                    if (context != null) {
                        tracker.trackPage(PageView(context, category.title ?: "", 1))
                    }
                }
                fragment.activity?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
                val category = fragment.homeViewModel.category
                val title = fragment.getString(R.string.most_popular_news)
                HomeFragment.showInterstitialThenRun(fragment, NewsListDirections(category, 2, title))
            }
        }
    }
}
