/*
 * Presents an ad reward as a RewardItem, with the currency as its type and the amount truncated to
 * Int.
 */
package unnamed

import com.google.android.gms.ads.rewarded.RewardItem
import com.smartadserver.android.library.model.SASReward

class RewardItemAdapter(private val rewardDetails: SASReward) : RewardItem {
    override fun getType(): String = rewardDetails.currency

    override fun getAmount() = rewardDetails.amount.toInt()
}
