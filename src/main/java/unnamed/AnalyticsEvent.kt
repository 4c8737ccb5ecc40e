package unnamed

/** A custom property of analytics hits; [index] is its custom dimension slot. */
data class AnalyticsEvent(val index: Int, val key: String, val value: String)
