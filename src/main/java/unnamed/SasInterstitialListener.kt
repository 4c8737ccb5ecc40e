/*
 * Relays interstitial manager events to a mediation adapter and its load callback. Instead of
 * calling them directly, it always posts a runnable to a main-looper handler, so the adapter side
 * runs on the main thread. The small numbers passed to each runnable choose the action it
 * performs. Progress events are ignored.
 */
package unnamed

import android.os.Handler
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.smartadserver.android.library.exception.SASAdDisplayException
import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter

class SasInterstitialListener(@JvmField val adapter: SASGMAMediationInterstitialAdapter, @JvmField val loadCallback: MediationAdLoadCallback<*, *>) : InterstitialManager.InterstitialListener {
    /**
     * Obtained once when the listener is created and reused for every posted event.
     */
    @JvmField val handler: Handler = MainHandlerProvider.getMainLooperHandler()

    override fun onAdLoaded(sasInterstitialManager: InterstitialManager) {
        handler.post(AdapterEventRunnable(adapter, 1))
    }

    override fun onAdProgress(sasInterstitialManager: InterstitialManager, i: Int) {

    }

    override fun onAdLoadFailed(sasInterstitialManager: InterstitialManager, e: Exception) {
        handler.post(LoadErrorRunnable(e, loadCallback, 1))
    }

    override fun onAdElementReceived(sasInterstitialManager: InterstitialManager, sasAdElement: AdElement) {
        handler.post(SwitchRunnable(9, adapter, loadCallback))
    }

    override fun onAdShown(sasInterstitialManager: InterstitialManager) {
        handler.post(AdapterEventRunnable(adapter, 2))
    }

    override fun onAdDisplayFailed(sasInterstitialManager: InterstitialManager, e: SASAdDisplayException) {
        handler.post(SwitchRunnable(10, adapter, e))
    }

    override fun onAdOpened(sasInterstitialManager: InterstitialManager) {
        handler.post(AdapterEventRunnable(adapter, 0))
    }
}
