// Stands in for the Purchasely SDK's TV screen of one subscription (billing service, not
// served): only its action adapter, whose row click the app's merged click listener runs.
package io.purchasely.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class PLYSubscriptionDetailTvFragment : Fragment() {
    class DetailAdapter(val onActionClick: (Int) -> Unit) {
        companion object {
            /** An action row's click: the row's position goes to the adapter's listener. */
            @JvmStatic
            fun b(holder: RecyclerView.ViewHolder, adapter: DetailAdapter, view: View) = adapter.onActionClick(holder.bindingAdapterPosition)
        }
    }
}
