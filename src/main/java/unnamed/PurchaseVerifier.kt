package unnamed

/**
 * Keeps the purchase history, store client and config privately and declares no members of its
 * own.
 */
class PurchaseVerifier(
    private val purchaseHistory: PurchaseHistory,
    private val storeClient: StoreClient,
    private val purchaseConfig: PurchaseConfig
) : RemoteContentRepository
