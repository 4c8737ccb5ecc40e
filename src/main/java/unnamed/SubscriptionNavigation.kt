/*
 * Navigates to the subscription destination, passing the analytics source's enum name under the
 * "source" argument key.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.telsanex.caminteresse.R

object SubscriptionNavigation {
    /** Opens the subscription offers, saying where from. */
    fun openSubscription(navController: NavController, source: AnalyticsSource) {
        navController.navigate(R.id.navigation_subscription, bundleOf("source" to source.name))
    }
}
