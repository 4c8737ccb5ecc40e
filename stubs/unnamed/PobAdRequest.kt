// Stands in for PubMatic OpenWrap's POBRequest: the ad tag and its impression.
package unnamed

class PobAdRequest(
    val publisherId: String,
    val profileId: Int,
    val adUnit: String,
    val impression: PobImpression
) {
    var hbEnabled: Boolean = false
}
