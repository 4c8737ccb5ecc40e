package unnamed

/**
 * Hears whether the splash interstitial could be shown.
 */
interface SplashCallback : LoadCallback {
    fun onFailure(message: String)
}
