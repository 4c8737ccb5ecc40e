package unnamed

/** The arguments of a query by key and time, with a range of [firstBound] to [secondBound]. */
class KeyTimeRangeArgs(val key: String, val time: Any, val firstBound: Long, val secondBound: Long)
