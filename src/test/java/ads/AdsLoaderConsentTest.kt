/*
 * Checks that AdsLoader enables its networks and serves ads only when consent is granted and the
 * user isn't ad free. It also checks that showInterstitial reports through LoadCallback why it
 * can't load. A stub network named dfp records enable and disable calls and turns each placement's
 * providerData into a config that holds only its type and never builds an ad. Each loader reads
 * the same one-placement JSON, and the consent manager and ad-free flag are the inputs that vary.
 */
package ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.Ad2
import unnamed.AdConfig
import unnamed.AdNetworkAdapter
import unnamed.AdsEnvironment
import unnamed.AdsLoader
import unnamed.ConfigLoader
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.Content
import unnamed.InterstitialLoader
import unnamed.LoadCallback

@RunWith(RobolectricTestRunner::class)
class AdsLoaderConsentTest {

    /**
     * Its name matches providerId in the JSON, which is how the placement is attached to this
     * network.
     */
    private class Network : AdNetworkAdapter {
        override val name = "dfp"
        /**
         * Starts false, so only an enable call from the loader can make it true.
         */
        override var isEnabled = false
        override fun createAd(config: JSONObject): AdConfig = object : AdConfig {
            override val refreshInterval: Int? = null
            override val fixHeight: Int? = null
            override val loadWhenVisible = false
            override val type = config.getString("type")
            override fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2? = null
        }
        override fun enable() { isEnabled = true }
        override fun disable() { isEnabled = false }
        override fun onPause() {}
        override fun updateConsent(context: Context, userConsent: ConsentState, geolocConsentState: ConsentState, canTarget: Boolean) {}
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * interSplashscreen is the only placement; bannerHomeTop is absent, which the interstitial
     * test relies on.
     */
    private val json = """{"interSplashscreen": {"providerId": "dfp", "providerData": {"type": "interstitial"}}}"""

    private fun consent(state: ConsentState) = ConsentManager().apply {
        gdprConsent = Consent(state, ConsentState.UNKNOWN, GoogleConsent(), null, emptyList(), emptyList())
    }

    /**
     * Builds a loader with one network; consent, ad-free flag and hit id are the arguments that
     * matter here, and runBlocking provides the scope.
     */
    private fun start(network: Network, consent: ConsentManager?, adFree: Boolean): AdsLoader = runBlocking {
        AdsLoader(
            context, arrayOf(network), Content(json), "https://example.com", null, false, false, "1.0",
            AdsEnvironment.PRODUCTION, consent, "abc_0", adFree, this, ConfigLoader(context), InterstitialLoader(), null
        )
    }

    @Test
    fun adsRunOnlyWithGrantedConsentAndNotAdFree() {
        val network = Network()
        val loader = start(network, consent(ConsentState.GRANTED), adFree = false)
        // Granted consent without ad-free: the loader serves, the network has been enabled, and
        // the placement was loaded.
        assertTrue(loader.canServe())
        assertTrue(network.isEnabled)
        assertNotNull(loader.getConfig("interSplashscreen"))

        // Denied consent, ad-free with granted consent, and no consent manager at all must each
        // leave a fresh network disabled and the loader unable to serve.
        for ((manager, adFree) in listOf(consent(ConsentState.DENIED) to false, consent(ConsentState.GRANTED) to true, null to false)) {
            val other = Network()
            val off = start(other, manager, adFree)
            assertFalse(off.canServe())
            assertFalse(other.isEnabled)
        }
    }

    @Test
    fun interstitialRequestFailsWithTheReason() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val messages = mutableListOf<String>()
        val callback = object : LoadCallback {
            override fun onLoaded() {}
            override fun onLoadFailed(message: String) { messages += message }
        }
        // Denied consent fails with "Ads are not enabled" even though interSplashscreen exists;
        // with consent granted, the unknown placement name is the failure.
        start(Network(), consent(ConsentState.DENIED), adFree = false)
            .showInterstitial(activity, "interSplashscreen", callback, false, 0L, null)
        start(Network(), consent(ConsentState.GRANTED), adFree = false)
            .showInterstitial(activity, "bannerHomeTop", callback, false, 0L, null)
        // Each call reports exactly one failure message, in call order.
        assertEquals(listOf("Ads are not enabled", "No config found for bannerHomeTop"), messages)
    }
}
