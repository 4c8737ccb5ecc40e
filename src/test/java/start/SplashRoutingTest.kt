package start

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.ui.main.MainActivityImpl
import com.telsanex.avengers.ui.splash.SplashActivity
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdsManager
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.InterstitialAd2

/** The splash's start paths, each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private val app = ApplicationProvider.getApplicationContext<AvengersApplication>()
    private val ads = app.advertProvider as AdsManager
    private val lastShown get() = ads.preferenceHelper.prefs.getLong("key_last_time_interstitial_showed", -1L)

    private fun grantConsent() {
        (ads.consentReader as ConsentManager).gdprConsent =
            Consent(ConsentState.GRANTED, ConsentState.GRANTED, GoogleConsent(), null, emptyList(), emptyList())
        ads.updateState()
    }

    @Test
    fun withAdsSetUpTheConsentStepAsksForTheSplashInterstitialThenOpensTheMainScreen() {
        grantConsent()
        val shown = AppLauncher.launch()
        assertTrue(shown is MainActivityImpl)
        assertTrue(lastShown > 0)
    }

    @Test
    fun withoutAdsTheSplashOpensTheMainScreenAfterItsTimeout() {
        grantConsent()
        ads.initialized = false
        assertTrue(AppLauncher.launch() is MainActivityImpl)
        assertEquals(-1L, lastShown)
    }

    private class LoadedAd(context: Context) : InterstitialAd2(context, ProcessLifecycleOwner.get()) {
        var shown = 0
        override fun clearAds() {}
        override fun attachAd() {}
        override fun isReady() = true
        override fun show() { shown++ }
        fun reportLoaded() = loadListener!!.onLoaded(this)
    }

    @Test
    fun aLoadedInterstitialIsShownFirstAndTheMainScreenOpensWhenItReports() {
        val ad = LoadedAd(app)
        val interstitials = ads.getAdsLoader()!!.interstitialLoader
        interstitials.loaderState.interstitialRef = WeakReference(ad)
        ad.setListener(interstitials.interstitialListener)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppLauncher.idle()
        assertEquals(1, ad.shown)
        assertNull(shadowOf(app).peekNextStartedActivity())
        ad.reportLoaded()
        AppLauncher.idle()
        assertEquals(MainActivityImpl::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun fromTheBackgroundTheSplashOnlyFinishes() {
        val intent = Intent(app, SplashActivity::class.java).putExtra("is_from_background", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        AppLauncher.idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
