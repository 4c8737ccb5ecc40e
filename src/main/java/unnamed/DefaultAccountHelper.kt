package unnamed

/** The account helper under the name the relogin contract casts it to. */
typealias DefaultAccountHelper = SubscriptionController
