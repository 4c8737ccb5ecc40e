// Stands in for the Smart SDK's VPAID loaded task (not served): after the delay, wakes whoever
// waits for the ad to load.
package unnamed

class AdLoadedTask(private val bridge: AdHelper, private val delay: Long) : Runnable {
    override fun run() {
        val adView = bridge.second as VpaidAdView
        adView.postDelayed({
            synchronized(adView.lock) { (adView.lock as java.lang.Object).notifyAll() }
        }, delay)
    }
}
