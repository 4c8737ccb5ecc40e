package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/**
 * An ad whose view is built from fetched content for the page's [adSlot], inside the container
 * of [containerRef], and handed to [callback].
 */
abstract class AdViewBase(val context: Context, val lifecycleOwner: LifecycleOwner) : AdView {
    var adSlot: AdSlot? = null
    var callback: AdViewListener? = null
    var containerRef: WeakReference<ContainerProvider>? = null

    abstract fun fetchRecommendations()
}
