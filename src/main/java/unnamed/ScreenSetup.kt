package unnamed

/** Reports the page of [params] as a page hit. */
class ScreenSetup(private val params: ScreenParams) : ScreenAnalytics {
    override fun track(tracker: AnalyticsTracker) = tracker.trackPage(params.name)
}
