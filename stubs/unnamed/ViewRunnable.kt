// Stands in for Smart AdServer's ad view task (not served): code 0 starts measuring an ad view
// added to the banner, code 1 stops measuring it when it is removed.
package unnamed

import android.view.View

class ViewRunnable(private val adView: AdViewManager, private val view: View, private val code: Int) : Runnable {
    override fun run() {
        if (code == 0) {
            adView.measuredAdView = view
            adView.viewTracker?.update(view.isShown)
        } else if (adView.measuredAdView === view) {
            adView.measuredAdView = null
            adView.viewTracker?.update(false)
        }
    }
}
