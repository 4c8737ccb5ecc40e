package unnamed

/** The user's paid subscriptions: the ids of the videos they give access to. */
data class PaymentSubscriptions(val subscriptions: List<String>?)
