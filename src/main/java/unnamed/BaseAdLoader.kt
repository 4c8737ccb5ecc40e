package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * A banner loaded from an ad network for one page: its loads run in the lifecycle owner's scope
 * and are targeted by the page's slot.
 */
abstract class BaseAdLoader(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    val pageName: String,
    val timeout: Long
) : BannerAd() {
    val scope: CoroutineScope = lifecycleOwner.lifecycleScope
    var adSlot: AdSlot? = null

    fun contentUrl(): String? = (adSlot as? TargetedAdSlot)?.contentUrl
}
