package unnamed

/** Reports the page of [params] as a screen view. */
class ScreenSetup(private val params: ScreenParams) : ScreenAnalytics {
    override fun track(tracker: AnalyticsTracker) = tracker.trackScreenView(PageContainer(params))
}
