package unnamed

/** Reports [page] as the screen shown. */
class TrackingPageHolder(private val page: PageContext) : ScreenAnalytics {
    override fun track(tracker: AnalyticsTracker) =
        tracker.trackScreenView(PageContainer(PageData(page.screenName(), page)))
}
