/*
 * Adapts an ad network built on Google Mobile Ads: createAd turns each JSON ad description into a
 * DfpAdConfig and files it under each of its providers, and enable initializes the SDK and, on the
 * first call only, hands every provider the configs gathered so far. Calls to createAd therefore
 * have to come before the first enable for their configs to reach provider.init. disable only
 * clears the flag read by isEnabled.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.Locale
import org.json.JSONObject

class DfpAdapter(val application: Application, val consentReader: ConsentReader, val eventListener: AdEventHandler) : AdNetworkAdapter {
    var enabled = false
    var initialized = false
    val testMode = false
    val timeoutMillis = 2000L
    /**
     * Maps each provider to the configs that use it; read once, on the first enable.
     */
    val adapterProviders = HashMap<AdProvider, ArrayList<DfpAdConfig>>()
    override val name = "dfp"
    override val isEnabled
        get() = enabled

    override fun createAd(config: JSONObject): AdConfig {

        val type = config.optString("type")!!
        val adUnitId = config.optString("adUnitId")!!
        val adFormat = config.optString("adFormat")
        val jsHbProviders = config.optJSONArray("hbProviders")
        // A missing refreshInterval yields the default -1, mapped to null; a missing or 0
        // fixHeight likewise becomes a null minHeight.
        val refreshInterval = config.optInt("refreshInterval", -1).takeIf { it != -1 }
        val minHeight = config.optInt("fixHeight").takeIf { it != 0 }
        val loadWhenVisible = config.optBoolean("loadWhenVisible")

        val dfpAdConfig = DfpAdConfig(
            refreshInterval, minHeight, loadWhenVisible,
            type, adUnitId, adFormat, application, jsHbProviders,
            testMode, consentReader, eventListener, timeoutMillis,
        )
        // Providers are deduplicated by providerName first, so a config is added once per distinct
        // name even if several of its providers share that name.
        for (provider in dfpAdConfig.providers.distinctBy { it.providerName }) {
            if (!adapterProviders.containsKey(provider)) {
                adapterProviders[provider] = ArrayList()
            }
            adapterProviders[provider]?.add(dfpAdConfig)
        }
        return dfpAdConfig
    }

    override fun enable() {
        enabled = true
        // The SDK is initialized and muted on every enable, while the provider set-up below runs
        // only once.
        MobileAds.initialize(application, InitListener())
        MobileAds.setAppMuted(true)
        if (!initialized) {
            initialized = true
            for ((provider, adConfigs) in adapterProviders) {
                provider.init(adConfigs)
            }
        }
        if (testMode) {
            // Set device ID as test device
            val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)!!
            val androidIdHash = androidId.toTestDeviceId().uppercase(Locale.ROOT)
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(listOf(androidIdHash))
                    .build()
            )
        }
    }

    override fun disable() {
        enabled = false
    }

    override fun onPause() {
        // Noop
    }

    override fun updateConsent(
        context: Context,
        userConsent: ConsentState,
        geolocConsentState: ConsentState,
        canTarget: Boolean
    ) {
        // Noop
    }
}
