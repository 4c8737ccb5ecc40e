// Stands in for PubMatic OpenWrap's POBBannerView, bidding only (no view is shown).
package unnamed

import android.content.Context

class BannerView2(
    val context: Context,
    publisherId: String,
    profileId: Int,
    adUnit: String,
    sizes: Array<AdSize2>
) : BidManager.Listener {
    val adRequestData = AdSizeList(sizes)
    val adRequest: PobAdRequest? = PobAdRequest(publisherId, profileId, adUnit, PobImpression(adRequestData))
    val impression: PobImpression? get() = adRequest?.impression
    var state = BannerAdState.DEFAULT
    var refreshEnabled = true
    private var bidEventListener: BidEventDelegate? = null
    val bidManager: BidManager? = adRequest?.let {
        BidManager.create(context, it, null, PobRequestConfig(it, null), null).also { manager -> manager.listener = this }
    }

    fun setBidEventListener(listener: BidEventDelegate) {
        bidEventListener = listener
    }

    fun loadAd() {
        bidManager?.requestBids()
    }

    override fun onBidsFailed(manager: BidManager, error: PobError) {
        state = BannerAdState.DEFAULT
        bidEventListener?.onBidFailed(this, error)
    }
}
