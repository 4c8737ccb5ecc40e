// Stands in for PubMatic OpenWrap's POBBidEventListener delegate (obfuscated).
package unnamed

import com.pubmatic.sdk.common.log.POBLog

class BidEventDelegate(private val callback: BidResultCallback) {
    fun deliverBids(ad: Any, bids: List<PobBid>) {
        callback.onBids(bids)
    }

    fun onBidFailed(ad: Any, error: PobError) {
        POBLog.debug("POBBidEvent", "No bid: %s", error.toString())
        callback.onNoBids()
    }
}
