/*
 * Holds the settings for an ad slot and builds an OutbrainAdView from the placement id and display
 * schema. It also formats the settings as text.
 */
package unnamed

import android.content.Context

class OutbrainWidget(override val refreshInterval: Int?, override val fixHeight: Int?, override val isLoadWhenVisible: Boolean, private val placementId: String, override val widgetType: String, private val displaySchema: String, ) : AdMobConfig {
    override fun createView(context: Context, lifecycleOwner: LifecycleOwner): AdView = OutbrainAdView(context, lifecycleOwner, placementId, displaySchema)

    override fun toString(): String {
        // Only the exact value "banner" adds refreshInterval, fixHeight and loadWhenVisible to the
        // text. Any other widget type prints only the id, type and schema.
        val isBanner = widgetType=="banner"
        return if(isBanner) "Outbrain\nplacementId:$placementId\nwidgetType:$widgetType\ndisplaySchema:$displaySchema\n" +
            "refreshInterval=$refreshInterval\n" +
            "fixHeight=$fixHeight\n" +
            "loadWhenVisible=$isLoadWhenVisible"
        else "Outbrain\nplacementId:$placementId\nwidgetType:$widgetType\n" +
            "displaySchema:$displaySchema"
    }
}
