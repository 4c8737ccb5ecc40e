package unnamed

/**
 * Debug switches of the ads loader.
 */
object DebugConfig {
    var debugMode: Boolean = false

    /** Logging follows the debug mode. */
    val loggingEnabled: Boolean get() = debugMode
}
