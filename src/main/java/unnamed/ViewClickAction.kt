package unnamed

import android.view.View
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.categories.list.CategoryListFragment

/**
 * The tabbed home's subscribe button ([kind] 6 of the app's merged click listener, ClickHandler):
 * the click is tracked as the home header's subscription click.
 */
class ViewClickAction(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: CategoryListFragment, @Suppress("UNUSED_PARAMETER") button: View) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.requireActivity().application as AvengersApplication).trackingHelper.track("Home", "click", "subscription_click", null)
        SubscriptionNavigation.openSubscription(CoroutineScopes.findNavController(fragment), AnalyticsSource.HOME_HEADER)
    }
}
