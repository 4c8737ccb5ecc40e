package unnamed

import android.content.Context
import android.os.Bundle

/** A "screen_view" event whose screen type is the "screen_type" entry of [params]. */
class ScreenView(@Suppress("unused") context: Context, private val params: Bundle) : ScreenAnalytics {
    override fun track(tracker: AnalyticsTracker) =
        tracker.track("screen_view", "screen_type", params.getString("screen_type").orEmpty(), null)
}
