package unnamed

/** The connect SDK's account side, as the subscription code casts it. */
typealias DefaultSubscriptionProvider = TorviToManager
