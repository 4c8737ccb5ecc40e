package unnamed

object Analytics2 {

    /**
     * Reports the screen once per resume: a screen already marked ready is skipped, and one
     * without analytics is only marked.
     */
    fun trackScreen(screen: TrackedScreen) {
        if (screen.isReady()) return
        screen.analyticsScreen?.track(screen.trackingHelper)
        screen.markReady()
    }
}
