/*
 * Shows a loaded interstitial once its configured delay since loading has passed, checking again
 * on the main thread until then. tryAutoShow reads the loader from the shared state. showAd either
 * shows the ad or logs an error, then removes every pending post on the main handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

class InterstitialAutoShower : AutoShowHost {

    val interstitialState = InterstitialState()
    val logger = AdLogger(this)
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    override fun tryAutoShow() {

        val current = interstitialState.loader ?: return

        val sinceLoaded = System.currentTimeMillis() - current.adState.timestamp
        val ad   = interstitialState.getAd()
        val actW = current.activity.get()

        if (ad == null || actW == null) return       // nothing to show

        val delayMs = current.delay

        // For example, with a 5000 ms delay and an ad loaded 3000 ms ago, a retry is posted after
        // 2000 ms. Each retry reads the state again, so a cleared loader or ad ends the loop.
        if (sinceLoaded >= delayMs) {
            /* delay already elapsed ➜ show immediately */
            showAd(actW, ad)
        } else {
            /* show once the remaining delay has elapsed */
            mainHandler.value.postDelayed(
                Runnable { tryAutoShow() },
                delayMs - sinceLoaded
            )
        }
    }
    fun showAd(
        activity: FragmentActivity,
        interstitialAd: InterstitialAd2
    ) {
        if (interstitialAd.isReady()) {
            interstitialAd.show(activity)
        } else {
            logger.logError("ad can not be shown")
        }
        mainHandler.value.removeCallbacksAndMessages(null)
    }
}
