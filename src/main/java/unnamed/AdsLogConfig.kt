package unnamed

object AdsLogConfig {
    /** Ads logging follows the ads loader's debug mode. */
    val isEnabled: Boolean get() = DebugConfig.debugMode
}
