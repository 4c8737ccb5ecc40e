package unnamed

import android.content.Context

/**
 * A placement whose ad is a view of its own; it is an [AdConfig] under its own member names.
 */
interface AdMobConfig : AdConfig {
    val isLoadWhenVisible: Boolean
    val widgetType: String

    fun createView(context: Context, lifecycleOwner: LifecycleOwner): AdView

    override val loadWhenVisible: Boolean get() = isLoadWhenVisible
    override val type: String get() = widgetType

    override fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2? = createView(context, lifecycleOwner)
}
