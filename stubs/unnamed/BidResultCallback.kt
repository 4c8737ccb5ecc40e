// Stands in for the bid result callback the PubMatic provider wraps (obfuscated): hands the bids'
// key-values, or null when there are none, to the provider's caller.
package unnamed

class BidResultCallback(val typeId: Int, val ad: Any, private val result: (Any?) -> Unit) {
    fun onBids(bids: List<PobBid>) {
        result(bids.fold(HashMap<String, String>()) { map, bid -> map.apply { putAll(bid.targeting) } })
    }

    fun onNoBids() {
        result(null)
    }
}
