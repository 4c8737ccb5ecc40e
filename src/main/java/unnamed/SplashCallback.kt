package unnamed

import com.telsanex.avengers.ui.splash.SplashViewModel

/**
 * Hears whether the splash interstitial could be shown. Kind 0 (the target is the
 * [SplashViewModel]): whatever the outcome, the splash moves on to the main screen.
 */
class SplashCallback(private val target: Any?, private val kind: Int) : LoadCallback {
    override fun onLoaded() = moveOn()

    override fun onLoadFailed(message: String) = moveOn()

    fun onFailure(message: String) = moveOn()

    fun onError(message: String) = moveOn()

    private fun moveOn() {
        when (kind) {
            0 -> (target as SplashViewModel).state.setState(SplashState.LOGIN_NEEDED)
        }
    }
}
