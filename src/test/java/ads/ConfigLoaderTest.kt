/*
 * Checks how loadConfigs fills ConfigLoader.configs from a placement JSON, given networks keyed by
 * provider id. An object entry becomes its network's config when the provider is known. An array
 * entry becomes an AdGroupConfig that shares the config of its first alias, and it is kept only if
 * that alias loaded. Unknown providers, unresolved groups, empty arrays and other value types are
 * dropped. A placement without providerData ends the load but keeps the placements loaded before
 * it.
 */
package ads

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Ad2
import unnamed.AdConfig
import unnamed.AdGroupConfig
import unnamed.AdNetworkAdapter
import unnamed.Asset
import unnamed.ConfigLoader
import unnamed.ConsentState
import unnamed.Content
import unnamed.loadConfigs

@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {

    /**
     * Config that remembers only the type from providerData and never builds an ad.
     */
    private class Parsed(override val type: String) : AdConfig {
        override val refreshInterval: Int? = null
        override val fixHeight: Int? = null
        override val loadWhenVisible = false
        override fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2? = null
    }

    private class Network(override val name: String) : AdNetworkAdapter {
        override val isEnabled = true
        override fun createAd(config: JSONObject): AdConfig = Parsed(config.getString("type"))
        override fun enable() {}
        override fun disable() {}
        override fun onPause() {}
        override fun updateConsent(context: Context, userConsent: ConsentState, geolocConsentState: ConsentState, canTarget: Boolean) {}
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val providers = mapOf("dfp" to Network("dfp"), "outbrain" to Network("outbrain"))

    /**
     * Each call starts from a fresh ConfigLoader, so results don't carry over between loads.
     */
    private fun load(json: String): Map<String, AdConfig> {
        val loader = ConfigLoader(context)
        runBlocking { loadConfigs(Content(json), loader, providers) }
        return loader.configs
    }

    @Test
    fun placementsGroupsAndUnknownEntries() {
        val configs = load(
            """{
              "top": {"providerId": "dfp", "providerData": {"type": "banner"}},
              "feed": {"providerId": "nope", "providerData": {"type": "banner"}},
              "rotation": ["top", "bottom"],
              "orphan": ["missing", "top"],
              "empty": [],
              "odd": 3
            }"""
        )
        // feed names an unknown provider, orphan's first alias never loaded, empty has no aliases
        // and odd is a number, so only two keys remain.
        assertEquals(setOf("top", "rotation"), configs.keys)
        assertEquals("banner", configs["top"]!!.type)
        val group = configs["rotation"] as AdGroupConfig
        assertEquals(listOf("top", "bottom"), group.aliases)
        // The group holds the very same config object as top, not a copy.
        assertTrue(group.config === configs["top"])
    }

    @Test
    fun missingProviderDataStopsTheLoadAndKeepsEarlierKeys() {
        val configs = load(
            """{
              "a": {"providerId": "dfp", "providerData": {"type": "banner"}},
              "b": {"providerId": "dfp"},
              "c": {"providerId": "dfp", "providerData": {"type": "banner"}}
            }"""
        )
        // a is kept, b ends the load, and c after it is never reached.
        assertEquals(setOf("a"), configs.keys)
        // Input that isn't JSON leaves the configs empty instead of throwing.
        assertTrue(load("not json").isEmpty())
    }

    @Test
    fun bundledAssetHasThePlacementsTheScreensAskFor() {
        val loader = ConfigLoader(context)
        // Asset() supplies the placement file bundled with the app, which the real screens are
        // configured from.
        runBlocking { loadConfigs(Asset(), loader, providers) }
        assertTrue(
            loader.configs.keys.containsAll(
                listOf("bannerHomeTop", "bannerHomeBottom", "bannerOtherTop", "bannerNewsDetailsTop", "interSplashscreen", "smartFeedNewsDetails")
            )
        )
        assertEquals("interstitial", loader.configs["interSplashscreen"]!!.type)
    }
}
