/*
 * When consent must be prompted, parks splash navigation in WAITING, tries to show the splash
 * interstitial and then cancels the view model's advert job; with false it does nothing.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SplashInterstitialCollector(
    private val viewModel: SplashViewModel,
    private val activity: FragmentActivity
) {
    fun collect(shouldPromptConsent: Boolean) {
        if (shouldPromptConsent) {
            viewModel.navigationTarget = SplashState.WAITING
            val callback = viewModel.stateObserver
            // Throws ClassCastException if the view model's advert provider is not an AdsManager.
            val adsManager = viewModel.advertProvider as AdsManager
            if (adsManager.canShowInterstitial()) {
                Logs.debug.log()
                // The show time is saved before the loader is checked, so it is recorded even when
                // the loader is null and no ad appears.
                val currentTimeMillis = System.currentTimeMillis()
                val preferences = adsManager.preferenceHelper.prefs.edit()
                preferences.putLong("key_last_time_interstitial_showed", currentTimeMillis)
                preferences.apply()
                val adsLoader = adsManager.getAdsLoader()
                if (adsLoader != null) {
                    if (adsLoader.canServe()) {
                        adsLoader.showInterstitial(activity, "interSplashscreen", callback, false, 0L, null)
                    } else {
                        // Wait for the loader state to allow loading before showing the ad
                        activity.lifecycleScope.launch {
                            // Suspends until enabledState emits true; the wait is tied to the
                            // activity's lifecycle scope, not to advertJob.
                            adsLoader.enabledState.first { it }
                            adsLoader.showInterstitial(activity, "interSplashscreen", callback, false, 0L, null)
                        }
                    }
                }
            } else {
                Logs.debug.log()
                callback.onError("interstitial can not be load")
            }
            val job = viewModel.advertJob
            job?.cancel(null)
        }
    }
}
