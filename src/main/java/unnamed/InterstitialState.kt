package unnamed

import java.lang.ref.WeakReference

/**
 * The interstitial being loaded, who waits for it, and whether to show it once loaded ([loader]).
 */
class InterstitialState {
    var interstitialRef: WeakReference<InterstitialAd2>? = null
    var loadCallback: LoadCallback? = null
    var loader: AutoShowParams? = null

    /** Run once the interstitial shown closes (InterstitialLoader hears the close). */
    var onFinishCallback: (() -> Unit)? = null

    fun reset() {
        loader = null
    }

    fun release() {
        interstitialRef?.get()?.setListener(null)
        interstitialRef = null
    }

    fun getAd(): InterstitialAd2? = interstitialRef?.get()

    /** The interstitial that has loaded and can show, if any. */
    fun nextAd(): InterstitialAd2? = getAd()?.takeIf { it.isReady() }
}
