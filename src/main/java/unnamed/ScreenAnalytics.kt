package unnamed

/** What a screen reports to the tracker when it is shown. */
interface ScreenAnalytics {
    fun track(tracker: AnalyticsTracker)
}
