package unnamed

import android.content.Context

/**
 * The Outbrain smart feed of an article page, from [widgetId] and [partnerKey]: its ad is the
 * [SmartFeedAdvert] that the page's smart feed view shows.
 */
class SmartfeedConfig(val widgetId: String, val partnerKey: String) : AdConfig {
    override val refreshInterval: Int? = null
    override val fixHeight: Int? = null
    override val loadWhenVisible = false
    override val type = "smartfeed"

    override fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2? = SmartFeedAdvert(widgetId)
}
