// Stands in for Smart AdServer's SASInterstitialManager (not served): only its listener is used.
package unnamed

import com.smartadserver.android.library.exception.SASAdDisplayException

class InterstitialManager {
    /** Hears the manager's interstitial: loaded element, shown, clicked, closed, failures. */
    interface InterstitialListener {
        fun onAdLoaded(sasInterstitialManager: InterstitialManager)

        fun onAdProgress(sasInterstitialManager: InterstitialManager, i: Int)

        fun onAdLoadFailed(sasInterstitialManager: InterstitialManager, e: Exception)

        fun onAdElementReceived(sasInterstitialManager: InterstitialManager, sasAdElement: AdElement)

        fun onAdShown(sasInterstitialManager: InterstitialManager)

        fun onAdDisplayFailed(sasInterstitialManager: InterstitialManager, e: SASAdDisplayException)

        fun onAdOpened(sasInterstitialManager: InterstitialManager)
    }
}
