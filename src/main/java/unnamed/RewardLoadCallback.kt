package unnamed

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Keeps the rewarded ad once loaded, or tells the ad's callback that the load failed.
 */
class RewardLoadCallback(
    private val rewardView: DfpRewardView,
    private val adUnitId: String
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        rewardView.rewardedAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        rewardView.callback?.onFailed("$adUnitId: ${error.message}")
    }
}
