// Stands in for PubMatic OpenWrap's rewarded bid manager listener (obfuscated): a failed request
// puts the ad back to DEFAULT and tells its bid listener.
package unnamed

class RewardedBidListener(private val ad: RewardedAd2) : BidManager.Listener {
    override fun onBidsFailed(manager: BidManager, error: PobError) {
        ad.state = AdState2.DEFAULT
        ad.bidEventListener?.onBidFailed(ad, error)
    }
}
