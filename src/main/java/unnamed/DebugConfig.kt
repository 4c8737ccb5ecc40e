package unnamed

/**
 * Debug switches of the ads loader.
 */
object DebugConfig {
    var debugMode: Boolean = false
}
