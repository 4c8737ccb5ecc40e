package unnamed

/** One sign-in method of the connect SDK, built with its [dependencies]. */
interface SubscriptionConnector<D> {
    val dependencies: D
}
