package unnamed

/** A screen from which the subscription offers can be opened. */
interface SubscriptionHost
