// Stands in for PubMatic OpenWrap's bid manager (obfuscated). OpenWrap isn't served: every request
// answers "no bid".
package unnamed

import android.content.Context

class BidManager private constructor() {
    var listener: Listener? = null

    fun requestBids() {
        listener?.onBidsFailed(this, PobError(1002, "No ads available"))
    }

    interface Listener {
        fun onBidsFailed(manager: BidManager, error: PobError)
    }

    companion object {
        fun create(
            context: Context,
            request: PobAdRequest,
            requestParams: MutableMap<String, String>?,
            config: PobRequestConfig,
            customRequestTarget: Map<String, Any?>?
        ): BidManager = BidManager()

        /** The bids that haven't expired yet. */
        fun validate(bids: List<PobBid>?): List<PobBid>? =
            bids?.filter { it.expiresAt > System.currentTimeMillis() }
    }
}
