// Stands in for PubMatic OpenWrap's POBInterstitial: an interstitial ad tag and its bidding state.
package unnamed

import android.content.Context

class PobInterstitial(profileId: Int, val context: Context, publisherId: String, adUnit: String) {
    val adRequest: PobAdRequest? = PobAdRequest(publisherId, profileId, adUnit, PobImpression(null))
    var state = AdState2.DEFAULT
    var bidEventListener: BidEventDelegate? = null
        private set
    var bidResponse: List<PobBid>? = null
    val partnerDataStore: PartnerDataStore? = PartnerDataStore()
    val extras = HashMap<String, Any>()
    var requestTime = 0L
    var bidManager: BidManager? = null
    val requestParams: MutableMap<String, String>? = HashMap()
    val customRequestTarget: Map<String, Any?>? = null

    fun setBidEventListener(listener: BidEventDelegate) {
        bidEventListener = listener
    }

    fun clearAd() {
        state = AdState2.DEFAULT
        bidResponse = null
    }

    /** The request ends: state goes back to DEFAULT and the bid listener hears "no bid". */
    fun onError(error: PobError, notify: Boolean) {
        state = AdState2.DEFAULT
        if (notify) bidEventListener?.onBidFailed(this, error)
    }
}
