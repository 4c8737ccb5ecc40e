// Stands in for PubMatic OpenWrap's POBBid: the key-values a bid adds to the ad request, until it expires.
package unnamed

class PobBid(val targeting: Map<String, String>, val expiresAt: Long)
