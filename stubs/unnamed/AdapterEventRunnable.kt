// Stands in for the Smart AdServer GMA interstitial adapter's event lambdas (not served).
package unnamed

import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter

/** Reports one interstitial event to the adapter's GMA callback: 0 opened, 1 clicked, 2 shown. */
class AdapterEventRunnable(private val adapter: SASGMAMediationInterstitialAdapter, private val event: Int) : Runnable {
    override fun run() {
        val callback = adapter.mediationInterstitialAdCallback ?: return
        when (event) {
            0 -> callback.onAdOpened()
            1 -> callback.reportAdClicked()
            else -> callback.reportAdImpression()
        }
    }
}
