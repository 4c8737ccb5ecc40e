/*
 * Tests the splash screen's timed paths on a `SplashViewModel` built for a brand whose ads are
 * off. `viewModel()` builds the consent and ads managers the view model needs, `launch()` starts a
 * coroutine in the view model's scope and returns its job, and `advance()` moves Robolectric's
 * main-looper clock so pending delays run. The tests check four things: a timeout moves the state
 * from `IDLE` to `LOGIN_NEEDED` exactly at its delay; the ads path's timer holds back while an
 * interstitial is awaited; `cancelJobs` cancels and clears all three stored jobs; and the consent
 * step moves on when no interstitial can be shown.
 */
package splash

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telsanex.avengers.ui.splash.SplashViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdInspector
import unnamed.AdNetworkAdapter
import unnamed.AdsManager
import unnamed.AppDispatchers
import unnamed.BrandConfig
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.CoroutineScopes
import unnamed.CoroutineUtils
import unnamed.Debuggable
import unnamed.DeepLinkUtils
import unnamed.DefaultRemoteConfig
import unnamed.PreferenceHelper
import unnamed.RewardedAdListener
import unnamed.SplashInterstitialCollector
import unnamed.SplashState
import unnamed.SplashTimeout

@RunWith(RobolectricTestRunner::class)
class SplashPathsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The view model as the splash gets it, for a brand whose ads are off. */
    private fun viewModel(): SplashViewModel {
        val brand = object : BrandConfig {
            override val shareUtmQuery = ""
            override val adsEnabled = false
            override val storeUrl = "https://play.google.com/store/apps/details?id=app"
            override val siteUrl = "https://www.example.com/"
            override fun prepare() {}
        }
        val consent = ConsentManager().apply {
            // The consent is filled in on the manager before `AdsManager` receives it.
            gdprConsent = Consent(ConsentState.GRANTED, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
        }
        val ads = AdsManager(
            context, AppDispatchers(), consent, brand, DefaultRemoteConfig(), PreferenceHelper(context),
            object : RewardedAdListener {}, object : AdInspector {},
            "app_01234567-89ab-cdef-0123-456789abcdef_1700000000", emptyArray<AdNetworkAdapter>(), object : Debuggable {}
        )
        return SplashViewModel(ads, object : RewardedAdListener {}, brand)
    }

    private fun launch(vm: SplashViewModel, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
        CoroutineUtils.launch(CoroutineScopes.viewModelScope(vm), null, null, block, 3)

    /**
     * Delays in the launched coroutines run only as this clock advances, which lets the tests step
     * time to the millisecond.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun timersMoveOnAfterTheirDelayUnlessTheInterstitialIsAwaited() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val timeout = viewModel()
        assertEquals(SplashState.IDLE, timeout.state.value)
        launch(timeout, SplashTimeout(1000L, timeout, null))
        // 999 ms is one short of the 1000 ms delay, so the state must still be `IDLE`; the next
        // millisecond reaches it.
        advance(999)
        assertEquals(SplashState.IDLE, timeout.state.value)
        advance(1)
        assertEquals(SplashState.LOGIN_NEEDED, timeout.state.value)

        // The ads-initialised path's timer leaves the move to the interstitial's callback.
        val waiting = viewModel().apply { navigationTarget = SplashState.WAITING }
        val free = viewModel()
        launch(waiting, DeepLinkUtils(1000L, activity, waiting, null))
        launch(free, DeepLinkUtils(1000L, activity, free, null))
        advance(1000)
        assertEquals(SplashState.IDLE, waiting.state.value)
        // After the same 1000 ms, only the view model with no target has moved on.
        assertEquals(SplashState.LOGIN_NEEDED, free.state.value)
    }

    @Test
    fun cancelJobsStopsEveryStoredJobAndClearsIt() {
        val vm = viewModel()
        val jobs = listOf(
            launch(vm, SplashTimeout(1000L, vm, null)),
            launch(vm, SplashTimeout(1000L, vm, null)),
            launch(vm, SplashTimeout(1000L, vm, null)),
        )
        vm.advertJob = jobs[0]
        vm.timeoutJob = jobs[1]
        vm.subscriptionJob = jobs[2]
        // Called a second time, `cancelJobs` finds only nulls and must not throw.
        vm.cancelJobs()
        vm.cancelJobs()
        assertNull(vm.advertJob)
        assertNull(vm.timeoutJob)
        assertNull(vm.subscriptionJob)
        assertTrue(jobs.all { it.isCancelled })
        // Moving past the 1000 ms delays shows that the cancelled timeouts never fire, so the
        // state stays `IDLE`.
        advance(1000)
        assertEquals(SplashState.IDLE, vm.state.value)
    }

    @Test
    fun consentStepWithoutAnInterstitialMovesOnAndStopsTheAdvertJob() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = viewModel()
        val advertJob = launch(vm, SplashTimeout(60_000L, vm, null))
        vm.advertJob = advertJob
        val collector = SplashInterstitialCollector(vm, activity)

        // With false, the collector changes nothing: there is no target, the state is still `IDLE`
        // and the advert job keeps running.
        collector.collect(false)
        assertNull(vm.navigationTarget)
        assertEquals(SplashState.IDLE, vm.state.value)
        assertTrue(advertJob.isActive)

        // The brand's ads are off, so no interstitial can be shown: the callback moves the splash on.
        collector.collect(true)
        // With true, the target becomes `WAITING`, the state reaches `LOGIN_NEEDED` at once, and
        // the pending advert job is cancelled.
        assertEquals(SplashState.WAITING, vm.navigationTarget)
        assertEquals(SplashState.LOGIN_NEEDED, vm.state.value)
        assertTrue(advertJob.isCancelled)
    }
}
