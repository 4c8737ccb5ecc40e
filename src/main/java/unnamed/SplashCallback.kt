package unnamed

import com.telsanex.avengers.ui.splash.SplashViewModel

/**
 * Hears whether the splash interstitial could be shown. Kind 0 (the target is the
 * [SplashViewModel]): whatever the outcome, the splash moves on to the main screen. Kind 1 (the
 * target is an [AdPagerAdapter]): the shown page's outcome is handed on to the pager's listener.
 */
class SplashCallback(private val target: Any?, private val kind: Int) : LoadCallback, InterstitialListener {
    override fun onLoaded() = moveOn()

    override fun onLoadFailed(message: String) = moveOn()

    fun onFailure(message: String) = moveOn()

    fun onError(message: String) = moveOn()

    override fun onLoaded(ad: InterstitialAd2) {
        if (kind == 1) (target as AdPagerAdapter).let { it.loadListener?.onLoaded(it) }
    }

    override fun onFailed(ad: InterstitialAd2, message: String) {
        if (kind == 1) (target as AdPagerAdapter).let { it.loadListener?.onFailed(it, message) }
    }

    override fun onClosed(ad: InterstitialAd2) {
        if (kind == 1) (target as AdPagerAdapter).let { it.loadListener?.onClosed(it) }
    }

    private fun moveOn() {
        when (kind) {
            0 -> (target as SplashViewModel).state.setState(SplashState.LOGIN_NEEDED)
        }
    }
}
