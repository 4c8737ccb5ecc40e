package unnamed

import androidx.fragment.app.FragmentActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The ads-initialised path's consent step: each change of whether ads may be served goes to a
 * [SplashInterstitialCollector]. It runs as the view model's advertJob, which the collector
 * cancels once it has asked for the interstitial.
 */
class SplashAdvertCoroutine(
    private val viewModel: SplashViewModel,
    private val activity: FragmentActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = (viewModel.advertProvider as AdsManager).getAdsLoader() ?: return
        val collector = SplashInterstitialCollector(viewModel, activity)
        loader.enabledState.collect { collector.collect(it) }
    }
}
