// Stands in for the Smart SDK's VPAID player page (not served): the ad view it plays in and the
// page's URL.
package unnamed

class VpaidPage(val adView: Any, val url: String)
