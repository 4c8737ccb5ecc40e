package unnamed

import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The start path when the ads are not set up: after [delayMs] the splash moves on. */
class SplashTimeout(
    private val delayMs: Long,
    private val viewModel: SplashViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        viewModel.state.setState(SplashState.LOGIN_NEEDED)
    }
}
