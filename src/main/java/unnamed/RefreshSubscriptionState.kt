package unnamed

/**
 * Reads the user's purchases from Play billing again, so that a purchase made or ended elsewhere
 * applies. With billing not connected, nothing counts as paid.
 */
class RefreshSubscriptionState(private val billing: BillingRepository) : Refresher {
    override suspend fun refresh() {
        billing.purchases.value.forEach {
            billing.refreshState.refresh(it.purchaseToken, it.products.first())
        }
    }
}
