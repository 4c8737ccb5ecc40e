// Stands in for the Smart SDK's VPAID player page URLs (not served): the page loaded as is, and
// the prefix of its variants; the SDK sets them when it loads the player.
package unnamed

object PlayerUrls {
    var matcher: Pair<String?, String?> = Pair(null, null)
}
