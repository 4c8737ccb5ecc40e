package unnamed

import android.content.Context

/** A video watched on an article page, named by [label]; kind 4 is the page's video event. */
class TrackingEvent(val context: Context, val label: String, @Suppress("UNUSED_PARAMETER") kind: Int)
