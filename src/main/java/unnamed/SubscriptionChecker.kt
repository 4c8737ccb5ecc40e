package unnamed

/**
 * Keeps the purchase history, a store client and the subscription config; it declares no members.
 */
class SubscriptionChecker(
    private val purchaseHistory: PurchaseHistory,
    private val storeClient: StoreClient,
    private val subscriptionConfig: SubscriptionConfig
)
