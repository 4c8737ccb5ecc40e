// Stands in for the Purchasely SDK's TV screen asking why a subscription is cancelled (billing
// service, not served): only its reason adapter, whose row click the app's merged click listener
// runs.
package io.purchasely.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment

class PLYSubscriptionCancellationTvFragment : Fragment() {
    class HolderReason

    class ReasonAdapter(val onReasonClick: (HolderReason) -> Unit) {
        companion object {
            /** A reason's click: the reason goes to the adapter's listener. */
            @JvmStatic
            fun b(adapter: ReasonAdapter, holder: HolderReason, view: View) = adapter.onReasonClick(holder)
        }
    }
}
