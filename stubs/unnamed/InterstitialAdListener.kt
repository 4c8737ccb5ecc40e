// Stands in for PubMatic OpenWrap's interstitial bid manager listener (obfuscated).
package unnamed

class InterstitialAdListener(private val ad: PobInterstitial, val kind: Int) : BidManager.Listener {
    override fun onBidsFailed(manager: BidManager, error: PobError) {
        ad.onError(error, true)
    }
}
