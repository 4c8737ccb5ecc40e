package unnamed

/**
 * Pairs a name with an integer banner id, compared by value.
 */
data class AdBannerItem(val name: String, val bannerId: Int)
