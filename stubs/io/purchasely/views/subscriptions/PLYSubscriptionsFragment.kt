// Stands in for the Purchasely SDK's screen listing the user's subscriptions (billing service,
// not served): only its row adapter, whose row click the app's merged click listener runs.
package io.purchasely.views.subscriptions

import android.view.View
import androidx.fragment.app.Fragment
import io.purchasely.models.PLYSubscriptionData

class PLYSubscriptionsFragment : Fragment() {
    class Adapter(val onSubscriptionClick: (PLYSubscriptionData) -> Unit) {
        companion object {
            /** A row's click: the row's subscription goes to the adapter's listener. */
            @JvmStatic
            fun a(adapter: Adapter, data: PLYSubscriptionData, view: View) = adapter.onSubscriptionClick(data)
        }
    }
}
