package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Collects the ads loader's enabled state: once it is enabled, requests the interstitial and
 * cancels [scope], so the request is made once.
 */
class LoadIssuesLambda(
    private val slotId: String,
    private val loader: AdsLoader,
    private val activity: FragmentActivity,
    private val callback: LoadCallback,
    private val autoShow: Boolean,
    private val autoShowMinDelayMS: Long,
    private val slot: LoadParams,
    private val scope: CoroutineScope?,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            loader.showInterstitial(activity, slotId, callback, autoShow, autoShowMinDelayMS, slot)
            scope?.cancel()
        }
    }
}
