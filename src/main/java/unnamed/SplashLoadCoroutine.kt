package unnamed

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.telsanex.avengers.ui.splash.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun loadSplash(model: SplashViewModel, standarView: FragmentManager, int: Long) {
    // The interstitial waits until the delay job in viewModelScope completes or is cancelled.
    model.viewModelScope.launch {
        delay(int)
    }.join()
    (model.advertProvider as AdsManager).showInterstitial(standarView, model.stateObserver)
}
