package unnamed

/** The purchase was cancelled, failed, or billing could not run it. */
object SubscriptionOutcomeFailure : SubscriptionOutcome
