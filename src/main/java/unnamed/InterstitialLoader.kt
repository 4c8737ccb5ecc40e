package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Passes an interstitial's load result to its caller and lets the [InterstitialAutoShower] show it
 * when the request asked for that.
 */
class InterstitialLoader {
    private val autoShower = InterstitialAutoShower()
    val loaderState: InterstitialState get() = autoShower.interstitialState

    val interstitialListener = object : InterstitialListener {
        override fun onLoaded(ad: InterstitialAd2) {
            loaderState.loadCallback?.onLoaded()
            autoShower.tryAutoShow()
        }

        override fun onFailed(ad: InterstitialAd2, message: String) {
            loaderState.loadCallback?.onLoadFailed(message)
        }

        /** A shown ad is spent: it is let go, then whoever waits on its close is told. */
        override fun onClosed(ad: InterstitialAd2) {
            loaderState.release()
            loaderState.loadCallback?.let {
                loaderState.loadCallback = null
                it.onClosed()
            }
            val onFinish = loaderState.onFinishCallback ?: return
            loaderState.onFinishCallback = null
            onFinish()
        }
    }

    fun show(activity: FragmentActivity, ad: InterstitialAd2) {
        autoShower.showAd(activity, ad)
    }
}
