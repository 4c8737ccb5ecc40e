/*
 * Sends the purchase's token and the product string to the repository's refreshState when invoked.
 */
package unnamed

import com.android.billingclient.api.Purchase

class PurchaseConsumeAction(
    private val repository: BillingRepository,
    private val purchase: Purchase,
    private val product: String
) {
    suspend operator fun invoke() {
        val purchaseToken = purchase.purchaseToken
        repository.refreshState.refresh(purchaseToken, product)
    }
}
