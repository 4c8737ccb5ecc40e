package unnamed

/** Play billing reported the subscription bought. */
object SubscriptionOutcomeSuccess : SubscriptionOutcome
