package unnamed

/** The arguments of a query by key and time, limited by [bound]. */
class KeyTimeLimitArgs(val key: String, val time: Any, val bound: Long)
