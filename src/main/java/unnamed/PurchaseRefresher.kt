package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Consumes a purchase that Play reported, then reads the user's purchases again. With the
 * billing client not connected, the purchases become an empty list.
 */
class PurchaseRefresher(
    private val client: BillingClient,
    private val purchases: MutableStateFlow<List<Purchase>>
) {
    suspend fun refresh(purchaseToken: String, productId: String) {
        if (!client.isReady) {
            purchases.value = emptyList()
            return
        }
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        suspendCancellableCoroutine { continuation ->
            client.consumeAsync(consumeParams) { _, _ -> continuation.resume(Unit) }
        }
        val queryParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        purchases.value = suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(queryParams) { result, list ->
                continuation.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList()
                )
            }
        }
    }
}
