/*
 * Checks that InterstitialLoader, told through its loader state to auto-show with a minimum delay,
 * shows a loaded interstitial at once for a zero delay and only after the delay for 300 ms. Each
 * round builds a fresh loader and a Counted ad, wires them into loaderState through weak
 * references, fires the listener's onLoaded, and samples the show count before and after the
 * delay.
 */
package ads

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AutoShowParams
import unnamed.InterstitialAd2
import unnamed.InterstitialLoader

@RunWith(RobolectricTestRunner::class)
class InterstitialAutoShowTest {

    /**
     * Interstitial stub that is always ready and counts show calls instead of displaying anything.
     */
    private class Counted(context: Context) : InterstitialAd2(context, ProcessLifecycleOwner.get()) {
        var shown = 0
        override fun clearAds() {}
        override fun attachAd() {}
        override fun isReady() = true
        override fun show() { shown++ }
    }

    @Test
    fun loadedInterstitialShowsOnlyOnceTheMinimumDelayHasPassed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Each pair is the delay in milliseconds and the count expected right after loading: 300
        // ms gives 0, and 0 ms gives 1.
        for ((delay, shownAtLoad) in listOf(300L to 0, 0L to 1)) {
            val loader = InterstitialLoader()
            val ad = Counted(RuntimeEnvironment.getApplication())
            loader.loaderState.interstitialRef = WeakReference(ad)
            loader.loaderState.loader = AutoShowParams(delay, WeakReference(activity))
            loader.interstitialListener.onLoaded(ad)
            assertEquals(shownAtLoad, ad.shown)
            // 100 ms of looper time is still short of 300 ms, so the delayed round stays at 0.
            looper.idleFor(Duration.ofMillis(100))
            assertEquals(shownAtLoad, ad.shown)
            // The delay is measured on the wall clock.
            Thread.sleep(350)
            looper.idleFor(Duration.ofMillis(400))
            // Both rounds end at exactly one show, so the zero-delay round must not show again
            // once time passes.
            assertEquals(1, ad.shown)
        }
    }
}
