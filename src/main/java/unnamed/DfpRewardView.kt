/*
 * Wraps a rewarded ad in the shared ad view lifecycle. loadInternal turns the slot's key/value
 * pairs into a targeting map and runs AdRequestBuilder.buildRequest in a coroutine tied to the
 * lifecycle owner. show presents whatever ad is held in rewardedAd, and destroyInternal drops that
 * ad and cancels any pending load. rewardedAd is the state that links them: a load starts only
 * while it is null, and show works only once it is set.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch

class DfpRewardView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    adUnitId: String,
    adPosition: Long,
    val consentReader: ConsentReader?,
    hbProviders: ArrayList<*>,
    val adEventHandler: AdEventHandler?
) : BaseAdView(context, lifecycleOwner, adUnitId, adPosition) {
    val hbProviders: List<*> = hbProviders
    var rewardedAd: RewardedAd? = null
    var loadJob: CoroutineJob? = null
    val loadCallback = AdCallback(this)
    val showCallback = RewardLoadCallback(this, adUnitId)
    var fullScreenCallback: AdState? = null
    val contentCallback = RewardEarnedListener(this)

    override fun loadInternal() {
        // Once an ad is held, further load calls do nothing until destroyInternal clears the
        // field.
        if (rewardedAd == null) {
            // custom targeting key/values of the slot, if one is configured
            val adSlot = this.adSlot
            val targeting: HashMap<String, String>?
            if (adSlot != null) {
                targeting = HashMap()
                // A configured slot is assumed to be a TargetedAdSlot. A null pair list gives an
                // empty map, and a repeated key keeps its last value.
                val pairs = (adSlot as TargetedAdSlot).targeting
                if (pairs != null) {
                    for (pair in pairs) {
                        targeting[pair.first] = pair.second
                    }
                }
            } else {
                targeting = null
            }
            // With no slot, an empty map is passed, so the builder always gets a map. The job is
            // kept so destroyInternal can cancel it.
            loadJob = lifecycleOwner.lifecycleScope.launch { AdRequestBuilder(this@DfpRewardView, targeting ?: HashMap()).buildRequest() }
        }
    }

    override fun onActivityResume() {
    }

    override fun onActivityPause() {
    }

    override fun show(): Boolean {
        val rewardedAd = rewardedAd
        if (rewardedAd != null) {
            // Returns false when no ad is held or the activity reference is gone. A live activity
            // that is not a FragmentActivity makes this cast throw.
            val activity = this.activityRef?.get() as FragmentActivity?
            if (activity != null) {
                rewardedAd.show(activity, this.contentCallback)
                return true
            }
        }
        return false
    }

    override fun destroyInternal() {
        this.rewardedAd = null
        this.loadJob?.cancel(null)
        this.loadJob = null
        this.fullScreenCallback = null
    }
}
