package unnamed

/**
 * Hears an interstitial's loading.
 */
interface InterstitialListener {
    fun onLoaded(ad: InterstitialAd2)

    fun onFailed(ad: InterstitialAd2, message: String)

    /** The shown interstitial has closed, or could not show. */
    fun onClosed(ad: InterstitialAd2) {}
}
