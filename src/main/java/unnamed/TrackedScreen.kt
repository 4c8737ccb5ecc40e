package unnamed

/**
 * A screen whose display is reported at most once per resume: isReady stays false until
 * markReady, and the screen clears it again when it pauses.
 */
interface TrackedScreen {
    var trackingHelper: AnalyticsTracker

    val analyticsScreen: ScreenAnalytics?
        get() = null

    fun isReady(): Boolean

    fun markReady()
}
