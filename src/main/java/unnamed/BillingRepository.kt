package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app purchases of the user, as Google Play billing reports them. Until the billing
 * client is connected, the list is empty: nothing counts as paid.
 */
class BillingRepository(context: Context) {
    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val purchaseList = MutableStateFlow<List<Purchase>>(emptyList())

    val purchases: StateFlow<List<Purchase>> = purchaseList

    val refreshState: PurchaseRefresher = PurchaseRefresher(client, purchaseList)
}
