package unnamed

/**
 * The core module's settings. Each must be set before the binding that reads it is first built, or
 * that build throws UninitializedPropertyAccessException.
 */
class CoreModule {
    lateinit var serviceKey: String
    lateinit var purchaseConfig: PurchaseConfig
    lateinit var storeConfig: StoreConfig
    lateinit var subscriptionConfig: SubscriptionConfig
}
