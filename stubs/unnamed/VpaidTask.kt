// Stands in for the Smart SDK's VPAID event tasks (not served): 0 video complete, 1 close,
// 2 volume change.
package unnamed

class VpaidTask(private val bridge: AdHelper, private val kind: Int) : Runnable {
    override fun run() {
        val adView = bridge.second as VpaidAdView
        when (kind) {
            0 -> {
                adView.eventTracker?.track(VastEvent.COMPLETE)
                adView.playerView.setPlaying(false)
            }
            1 -> adView.controller.close()
            else -> adView.eventTracker?.track(if (adView.muted) VastEvent.MUTE else VastEvent.UNMUTE)
        }
    }
}
