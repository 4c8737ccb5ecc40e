// Stands in for PubMatic OpenWrap's POBRewardedAd: a rewarded ad tag and its bidding state.
package unnamed

import android.content.Context

class RewardedAd2(
    val context: Context,
    publisherId: String,
    profileId: Int,
    adUnit: String,
    val eventHandler: RewardedEventHandler
) {
    val adRequest: PobAdRequest? = PobAdRequest(publisherId, profileId, adUnit, PobImpression(null))
    var state = AdState2.DEFAULT
    var bidEventListener: BidEventDelegate? = null
        private set
    var bids: List<PobBid>? = null
    val partnerDataStore: PartnerDataStore? = PartnerDataStore()
    var requestTime = 0L
    val targeting: RequestTargeting? = null
    var bidManager: BidManager? = null
    val requestParams: MutableMap<String, String>? = HashMap()
    val customRequestTarget: Map<String, Any?>? = null

    fun setBidEventListener(listener: BidEventDelegate) {
        bidEventListener = listener
    }

    fun clearAd() {
        state = AdState2.DEFAULT
        bids = null
    }
}
