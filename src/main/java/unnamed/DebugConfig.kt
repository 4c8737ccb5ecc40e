package unnamed

/**
 * Debug switches of the ads loader.
 */
object DebugConfig : Debuggable {
    var debugMode: Boolean = false

    /** Logging follows the debug mode. */
    val loggingEnabled: Boolean get() = debugMode
}
