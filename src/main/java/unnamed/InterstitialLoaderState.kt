package unnamed

import java.lang.ref.WeakReference

/**
 * The interstitial being loaded, who waits for it, and whether to show it once loaded.
 */
class InterstitialLoaderState {
    var interstitialRef: WeakReference<InterstitialAd2>? = null
    var loadCallback: LoadCallback? = null
    var autoShowParams: AutoShowParams? = null
    private var loadStartedAt = 0L

    fun reset() {
        autoShowParams = null
        loadStartedAt = System.currentTimeMillis()
    }

    fun release() {
        interstitialRef?.get()?.setListener(null)
        interstitialRef = null
    }

    /** Time left before an auto-shown interstitial may show. */
    fun remainingDelay(params: AutoShowParams): Long =
        (loadStartedAt + params.minDelayMs - System.currentTimeMillis()).coerceAtLeast(0L)

    /** The interstitial that has loaded and can show, if any. */
    fun nextAd(): InterstitialAd2? = interstitialRef?.get()?.takeIf { it.isReady() }
}
