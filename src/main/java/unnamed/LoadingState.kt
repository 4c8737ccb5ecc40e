package unnamed

/**
 * A stateless AdViewState singleton, compared by identity, for an ad being loaded.
 */
object LoadingState : AdViewState
