package unnamed

import androidx.fragment.app.FragmentActivity
import com.telsanex.avengers.ui.splash.SplashViewModel

/**
 * Hears whether the splash interstitial could be shown. Kind 0 (the target is the
 * [SplashViewModel]): a loaded ad is shown, and the splash moves on to the main screen once it
 * closes, or at once when there is none. Kind 1 (the target is an [AdPagerAdapter]): the shown
 * page's outcome is handed on to the pager's listener.
 */
class SplashCallback(private val target: Any?, private val kind: Int) : LoadCallback, InterstitialListener {
    override fun onLoaded() {
        if (kind != 0) return
        val ads = (target as SplashViewModel).advertProvider as AdsManager
        val activity = ads.getAdsLoader()?.interstitialLoader?.loaderState?.nextAd()?.activity as? FragmentActivity
        if (activity != null) ads.showInterstitial(activity, this) else moveOn()
    }

    override fun onClosed() = moveOn()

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
