// Stands in for the Smart SDK's VPAID ad data (not served): what the player page is given.
package unnamed

class VpaidAdData(val adParameters: String?, val clickThroughUrl: String?, private val rewarded: Boolean) {
    /** In milliseconds; 0 while unknown. */
    var duration = 0

    fun isRewarded(): Boolean = rewarded
}
