package unnamed

import androidx.fragment.app.FragmentActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The ads-initialised path's timer: after [delayMs] the splash moves on, unless the consent step
 * is WAITING for its interstitial, whose callback moves it on instead.
 */
class DeepLinkUtils(
    private val delayMs: Long,
    activity: FragmentActivity,
    private val viewModel: SplashViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        if (viewModel.navigationTarget != SplashState.WAITING) {
            viewModel.state.setState(SplashState.LOGIN_NEEDED)
        }
    }
}
