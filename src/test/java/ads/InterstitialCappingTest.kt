/*
 * Checks AdsManager.canShowInterstitial against the consent state and the last-shown time kept in
 * preferences, with the capping interval set to 60 seconds through Firebase Remote Config
 * defaults. Each case builds a fresh AdsManager over cleared preferences and a ConsentManager
 * holding the given GDPR consent, so the cases do not affect one another.
 */
package ads

import android.content.Context
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
import unnamed.Debuggable
import unnamed.DefaultRemoteConfig
import unnamed.PreferenceHelper
import unnamed.RewardedAdListener

@RunWith(RobolectricTestRunner::class)
class InterstitialCappingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Brand configuration that turns ads on.
     */
    private val brand = object : BrandConfig {
        override val shareUtmQuery = ""
        override val adsEnabled = true
        override val storeUrl = "https://play.google.com/store/apps/details?id=app"
        override val siteUrl = "https://www.example.com/"
        override fun prepare() {}
    }

    @Before
    fun capAtOneMinute() {
        // setDefaultsAsync finishes through the main looper. The loop therefore idles the looper
        // and polls up to 50 times, 20 ms apart, until the 60-second cap can be read. After that
        // it gives up without failing.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("ads_inter_capping_sec" to 60L))
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (FirebaseRemoteConfig.getInstance().getLong("ads_inter_capping_sec") == 60L) return
            Thread.sleep(20)
        }
    }

    /**
     * Builds an AdsManager whose preferences hold only the last-shown time, or no time at all when
     * lastShown is null.
     */
    private fun manager(consent: ConsentState, lastShown: Long?): AdsManager {
        val prefs = PreferenceHelper(context)
        // clear() and putLong go into a single editor, and commit() writes them synchronously, so
        // the manager built next sees the new value.
        prefs.prefs.edit().clear().apply {
            if (lastShown != null) putLong("key_last_time_interstitial_showed", lastShown)
        }.commit()
        val consentManager = ConsentManager().apply {
            gdprConsent = Consent(consent, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
        }
        // The remaining collaborators are empty object implementations, with no ad network
        // adapters.
        return AdsManager(
            context, AppDispatchers(), consentManager, brand, DefaultRemoteConfig(), prefs,
            object : RewardedAdListener {}, object : AdInspector {},
            "app_01234567-89ab-cdef-0123-456789abcdef_1700000000", emptyArray<AdNetworkAdapter>(), object : Debuggable {}
        )
    }

    @Test
    fun interstitialShowsOncePerCappingIntervalAndOnlyWithConsent() {
        // With a 60 000 ms cap: never shown is allowed; shown 61 000 ms ago is allowed because
        // that exceeds the cap; shown 10 000 ms ago is refused; and denied consent is refused even
        // with no earlier show.
        val now = System.currentTimeMillis()
        assertEquals(true, manager(ConsentState.GRANTED, null).canShowInterstitial())
        assertEquals(true, manager(ConsentState.GRANTED, now - 61_000).canShowInterstitial())
        assertEquals(false, manager(ConsentState.GRANTED, now - 10_000).canShowInterstitial())
        assertEquals(false, manager(ConsentState.DENIED, null).canShowInterstitial())
    }
}
