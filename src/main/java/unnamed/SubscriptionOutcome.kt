package unnamed

/** How a subscription purchase ended. */
sealed interface SubscriptionOutcome
