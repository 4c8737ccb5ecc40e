package unnamed

/**
 * How one banner is shown: its alias and slot, fixed height in dp, whether it stays visible when
 * its load fails, and the layer or placeholder drawable used while loading.
 */
data class BannerConfig(
    val alias: String,
    val adSlot: AdSlot? = null,
    val fixHeight: Int? = null,
    val keepVisibleOnError: Boolean = false,
    val placeholderRes: Int? = null,
    val adLayer: AdLayer? = null
)
