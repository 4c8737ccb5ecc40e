/*
 * Passes the news screens' events, page views and video views to AnalyticsTracker, each in the
 * shape that tracker expects.
 */
package unnamed

import androidx.core.os.bundleOf

/** The news screens' analytics: events and list page views, through the app's tracker. */
class NewsTracker(private val tracker: AnalyticsTracker) {
    fun trackEvent(category: String, action: String, label: String?, value: String?) {
        // A missing label is sent as an empty string.
        tracker.track(category, action, label ?: "", value)
    }

    fun trackPage(page: PageView) {
        tracker.trackScreenView(PageContainer(PageData(page.pageName, context = page.context)))
    }

    fun track(event: TrackingEvent) {
        // Every TrackingEvent is sent as a "watched_video" Firebase event, with its label as
        // content_title.
        tracker.dispatchEventContainer(
            AnalyticsRequest(firebaseEvent = AnalyticsRequest.FirebaseEvent(event.context, "watched_video", bundleOf("content_title" to event.label)))
        )
    }
}
