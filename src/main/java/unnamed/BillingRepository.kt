package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The in-app purchases of the user, as Google Play billing reports them. Until the billing
 * client is connected, the list is empty: nothing counts as paid.
 */
class BillingRepository(context: Context) {
    private val purchaseOutcomes = MutableSharedFlow<SubscriptionOutcome>(extraBufferCapacity = 1)

    private val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases ->
            val bought = result.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()
            purchaseOutcomes.tryEmit(if (bought) SubscriptionOutcomeSuccess else SubscriptionOutcomeFailure)
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val purchaseList = MutableStateFlow<List<Purchase>>(emptyList())

    val purchases: StateFlow<List<Purchase>> = purchaseList

    val refreshState: PurchaseRefresher = PurchaseRefresher(client, purchaseList)

    /** The outcome of each subscription purchase that Play billing ran. */
    val updates: SharedFlow<SubscriptionOutcome> = purchaseOutcomes

    /**
     * Opens Play's purchase sheet for a subscription; its outcome comes through [updates]. When
     * billing is not connected or doesn't know the product, the purchase fails at once.
     */
    suspend fun purchase(activity: Activity, productId: String) {
        val details = if (client.isReady) subscriptionDetails(productId) else null
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (details == null || offerToken == null) {
            purchaseOutcomes.emit(SubscriptionOutcomeFailure)
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        val result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) purchaseOutcomes.emit(SubscriptionOutcomeFailure)
    }

    private suspend fun subscriptionDetails(productId: String): ProductDetails? {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { _, list -> continuation.resume(list.firstOrNull()) }
        }
    }

    /** Reads the user's in-app purchases from Play again; none while billing is not connected. */
    suspend fun fetch(): List<Purchase> {
        if (client.isReady) {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            purchaseList.value = suspendCancellableCoroutine { continuation ->
                client.queryPurchasesAsync(params) { result, list ->
                    continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else emptyList())
                }
            }
        }
        return purchaseList.value
    }
}
