package unnamed

/** The account helper over the connect SDK's manager, which opens the connect screens. */
class DefaultAccountHelper(val connectManager: SubscriptionProvider) : AccountHelper
