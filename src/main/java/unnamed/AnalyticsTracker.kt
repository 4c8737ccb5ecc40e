package unnamed

interface AnalyticsTracker {
    fun trackPage(pageHitId: String)

    fun track(eventCategory: String, eventAction: String, eventLabel: String, eventValue: String?)
}
