package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity

/**
 * Passes an interstitial's load result to its caller and, when asked to, shows it on load.
 */
class InterstitialLoader {
    val loaderState = InterstitialLoaderState()
    private val handler = Handler(Looper.getMainLooper())

    val interstitialListener = object : InterstitialListener {
        override fun onLoaded(ad: InterstitialAd2) {
            loaderState.loadCallback?.onLoaded()
            val params = loaderState.autoShowParams ?: return
            handler.postDelayed({
                if (params.activity.get() != null && ad.isReady()) ad.show()
            }, loaderState.remainingDelay(params))
        }

        override fun onFailed(ad: InterstitialAd2, message: String) {
            loaderState.loadCallback?.onLoadFailed(message)
        }
    }

    fun show(activity: FragmentActivity, ad: InterstitialAd2) {
        ad.setActivity(activity)
        ad.show()
    }
}
