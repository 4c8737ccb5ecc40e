package unnamed

/**
 * Lifecycle of the [AdsLoader]: ads can be served only in ENABLED.
 */
enum class AdsState {
    NOT_INIT,
    INITIALISING,
    ENABLED,
    DISABLED
}
