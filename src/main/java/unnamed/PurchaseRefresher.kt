/*
 * Bridges two callback calls of the Play billing client into one suspending sequence. The result
 * goes into a shared StateFlow that observers collect, so whatever refresh publishes replaces the
 * list they see.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Acknowledges a purchase that Play reported (an issue stays bought), then reads the user's
 * purchases again. With the billing client not connected, the purchases become an empty list.
 */
class PurchaseRefresher(
    private val client: BillingClient,
    private val purchases: MutableStateFlow<List<Purchase>>
) {
    suspend fun refresh(purchaseToken: String, productId: String) {
        // Without a ready connection no billing call is made, and observers see an empty list
        // instead of the previous purchases.
        if (!client.isReady) {
            purchases.value = emptyList()
            return
        }
        val acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Suspends until the acknowledgement callback answers, whatever its result code, so the
        // query below starts only after that answer.
        suspendCancellableCoroutine { continuation ->
            client.acknowledgePurchase(acknowledgeParams) { continuation.resume(Unit) }
        }
        // Only in-app products are queried, so the list this method publishes holds in-app
        // purchases alone.
        val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // Any response code other than OK publishes an empty list. For example, a service error
        // clears the entries that were there before.
        purchases.value = suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(queryParams) { result, list ->
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList()
                )
            }
        }
    }
}
