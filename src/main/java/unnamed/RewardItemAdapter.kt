package unnamed

import com.google.android.gms.ads.rewarded.RewardItem

class RewardItemAdapter(private val rewardDetails: RewardDetails) : RewardItem {
    override fun getType(): String = rewardDetails.currency

    /**
     * Converted with toInt because RewardItem reports the amount as an Int.
     */
    override fun getAmount() = rewardDetails.amount.toInt()
}
