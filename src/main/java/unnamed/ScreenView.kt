package unnamed

import android.content.Context
import android.os.Bundle

/** A "screen_view" event with the parameters of [params] (its "screen_type" among them). */
class ScreenView(private val context: Context, private val params: Bundle) : ScreenAnalytics {
    override fun track(tracker: AnalyticsTracker) =
        tracker.trackScreenView(PageContainer(null, ScreenEvent(params, context)))
}
