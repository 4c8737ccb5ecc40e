package unnamed

/** The profile screen's name for the account helper that holds the connect manager. */
typealias ConnectUserHelper = SubscriptionController
