package unnamed

/** The host of an article page that offers the subscription. */
interface SubscriptionListener
