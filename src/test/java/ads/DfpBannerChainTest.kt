/*
 * Follows the DFP path from the bundled placement asset to live ad objects. DfpAdapter parses
 * placements into DfpAdConfig, and by type the config builds a DfpBannerView, an interstitial
 * AdConfig2 or nothing. With granted consent, AdsLoader loads a banner into a BannerView and
 * preloads the splash interstitial. startAds installs the loader in the global AdsSdk and marks it
 * initialised before any ad is requested. The last test checks how header-bidding providers are
 * read from a placement's hbProviders array.
 */
package ads

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.zenbetix.adsmanager.banner.view.BannerView
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.AdConfig2
import unnamed.AdEventHandler
import unnamed.AdsEnvironment
import unnamed.AdsLoader
import unnamed.AdsSdk
import unnamed.Asset
import unnamed.BannerConfig
import unnamed.ConfigLoader
import unnamed.Consent
import unnamed.ConsentManager
import unnamed.ConsentState
import unnamed.DfpAdConfig
import unnamed.DfpAdapter
import unnamed.DfpBannerView
import unnamed.InterstitialLoader
import unnamed.LoadCallback
import unnamed.loadConfigs

@RunWith(RobolectricTestRunner::class)
class DfpBannerChainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both consent states are granted, so adapters and loaders built from this manager may serve.
     */
    private val consent = ConsentManager().apply {
        gdprConsent = Consent(ConsentState.GRANTED, ConsentState.GRANTED, GoogleConsent(), null, emptyList(), emptyList())
    }
    /**
     * Each call makes a new adapter; the event handler overrides nothing.
     */
    private fun adapter() = DfpAdapter(app, consent, object : AdEventHandler {})

    @Test
    fun shippedConfigGivesTheScreensTheirPlacements() {
        val loader = ConfigLoader(app)
        // Outbrain is not among the providers given here, so its placement is skipped.
        runBlocking { loadConfigs(Asset(), loader, mapOf("dfp" to adapter())) }
        // Eight DFP placements remain: home and other banners, three list banners, the detail top
        // banner and the splash interstitial.
        assertEquals(
            setOf("bannerHomeTop", "bannerHomeBottom", "bannerOtherTop", "bannerListTop", "bannerListMiddle", "bannerListBottom", "bannerNewsDetailsTop", "interSplashscreen"),
            loader.configs.keys
        )
        val top = loader.configs["bannerHomeTop"] as DfpAdConfig
        // No refreshInterval or fixHeight in the asset: both read as unset.
        assertNull(top.refreshInterval)
        assertNull(top.fixHeight)
        assertTrue(top.loadWhenVisible)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The activity serves as both the context and the lifecycle owner.
        assertTrue(top.createAd(activity, activity) is DfpBannerView)
        assertTrue(loader.configs["interSplashscreen"]!!.createAd(activity, activity) is AdConfig2)
        // An unsupported type such as video yields null rather than throwing.
        assertNull(top.copy(type = "video").createAd(activity, activity))
    }

    /**
     * Builds a loader over the bundled asset with granted consent and not ad free, and installs it
     * in AdsSdk. Page targeting throws unless AdsSdk is marked initialised.
     */
    private fun startAds(): AdsLoader {
        val ads = runBlocking {
            AdsLoader(
                app, arrayOf(adapter()), Asset(), "https://example.com", null, false, false, "1.0",
                AdsEnvironment.PRODUCTION, consent, "abc_0", false, this, ConfigLoader(app), InterstitialLoader(), null
            )
        }
        AdsSdk.adsLoader = ads
        AdsSdk.isInitialized = true
        return ads
    }

    @Test
    fun grantedConsentShowsTheBannerInItsConfiguredSize() {
        val ads = startAds()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // getAd builds the ad for the named placement from the loader's configs.
        val ad = ads.getAd(activity, activity, "bannerHomeBottom") as DfpBannerView
        val banner = BannerView(activity as Context, null)
        activity.setContentView(banner)

        banner.load(ad, BannerConfig("bannerHomeBottom"), activity, null)
        // Idling the main looper lets the posted load work finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(ad.isLoaded)
        assertEquals(View.VISIBLE, banner.visibility)
        // bannerHomeBottom is configured for the 300x250 medium rectangle size.
        assertEquals(AdSize.MEDIUM_RECTANGLE, ad.adView!!.adSize)
    }

    @Test
    fun theSplashInterstitialLoadsAndIsReadyToShow() {
        val ads = startAds()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = ArrayList<String>()
        val callback = object : LoadCallback {
            override fun onLoaded() { events += "loaded" }
            override fun onLoadFailed(message: String) { events += "failed:$message" }
        }

        ads.showInterstitial(activity, "interSplashscreen", callback, false, 0L, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded"), events)
        // The loaded interstitial waits in the loader's state as the next ad to show.
        assertTrue(ads.interstitialLoader.loaderState.nextAd() is AdConfig2)
        // A placement that is not an interstitial is refused.
        ads.showInterstitial(activity, "bannerHomeTop", callback, false, 0L, null)
        assertEquals("failed:No config found for bannerHomeTop", events.last())
    }

    @Test
    fun headerBiddingProvidersComeFromThePlacementConfig() {
        // Parses a placement JSON directly, without the asset or a loader; criteo has no
        // providerConfig at all.
        val config = adapter().createAd(JSONObject(
            """{"type": "banner", "adUnitId": "/1/a", "hbProviders": [
                 {"providerName": "amazon", "providerConfig": {"appKey": "k", "slotUUID": "s"}},
                 {"providerName": "criteo"}]}"""
        )) as DfpAdConfig
        // Unknown providers are skipped.
        assertEquals(listOf("amazon"), config.providers.map { it.providerName })
        // Amazon needs its providerConfig: without one the placement can't be built.
        assertThrows(JSONException::class.java) {
            adapter().createAd(JSONObject("""{"type": "banner", "hbProviders": [{"providerName": "amazon"}]}"""))
        }
    }
}
