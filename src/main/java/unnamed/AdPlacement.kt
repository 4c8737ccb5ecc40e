package unnamed

/** The [index]-th banner of a list, showing ad [adId]. */
class AdPlacement(val adId: String, val index: Int)
