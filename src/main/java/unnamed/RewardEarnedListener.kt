package unnamed

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Tells the rewarded ad's callback that the user has earned the reward.
 */
class RewardEarnedListener(private val rewardView: DfpRewardView) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        rewardView.callback?.onRewarded()
    }
}
