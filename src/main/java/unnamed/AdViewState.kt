package unnamed

/**
 * What a banner shows: its ad loading, loaded or failed.
 */
sealed interface AdViewState
