/*
 * Waits a given delay in the view model's scope, then shows the view model's interstitial on the
 * given activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadSplash(model: SplashViewModel, standarView: FragmentActivity, int: Long) {
    // join suspends the caller until the launched delay finishes, so the interstitial is shown
    // only after it.
    model.viewModelScope.launch {
        delay(int)
    }.join()
    (model.advertProvider as AdsManager).showInterstitial(standarView, model.stateObserver)
}

/** The ads-loaded start path: shows the loaded interstitial after [delayMs]. */
class SplashLoadCoroutine(
    private val delayMs: Long,
    private val activity: FragmentActivity,
    private val model: SplashViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is not kept; each call passes straight to loadSplash.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadSplash(model, activity, delayMs)
}
