/*
 * Describes one DFP ad slot and builds the matching ad object for it. While the object is being
 * constructed, the init block turns each hbConfig entry into an AdProvider by class name and
 * collects the results in providers. createAd then passes that list to banner, interstitial and
 * reward ads, but not to native ads. Any type string other than the four handled ones makes
 * createAd return null.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONArray
import androidx.lifecycle.LifecycleOwner

/**
 * Configuration for a DFP ad
 * type : banner, interstitial,reward,native
 */
data class DfpAdConfig(
    override val refreshInterval: Int?,
    override val fixHeight: Int?,
    override val loadWhenVisible: Boolean,
    override val type: String,
    val adUnitId: String,
    val adFormat : String?,
    val application : Application,
    val hbConfig: JSONArray?,
    val hbEnabled: Boolean,
    val consentReader: ConsentReader,
    val adConsent: AdEventHandler?,
    val requestTimeout: Long
): AdConfig {

    /**
     * The list is filled only during init, and every ad built by createAd receives this same list
     * object.
     */
    val providers : ArrayList<AdProvider> = ArrayList()

    init {
        // A null hbConfig leaves providers empty, so the ads get no header-bidding providers.
        if(null != hbConfig) {
            val other = hbConfig
            val length = other.length()
            var i = 0
            while (i < length) {
                // The org.json getters throw JSONException when an entry is not an object or has
                // no providerName, which makes construction fail.
                val any = other.getJSONObject(i)
                val providerName = any.getString("providerName")
                // The pubmatic and amazon entries must contain a providerConfig object, or
                // getJSONObject throws. The facebook entry is given null in its place. For
                // example, an entry with providerName "criteo" yields null here.
                val hbConfiguration: AdProvider? = when (providerName) {
                    "pubmatic" -> MediaUtils.createAdInstance(
                        "tv.zenbetix.adsmanager.dfp.header_bidding.pubmatic.HBProviderPubmatic",
                        application, this, hbEnabled,
                        any.getJSONObject("providerConfig")
                    )
                    "facebook" -> MediaUtils.createAdInstance(
                        "tv.zenbetix.adsmanager.dfp.header_bidding.facebook.HBProviderFacebook",
                        application, this, hbEnabled, null)
                    "amazon" -> MediaUtils.createAdInstance(
                        "tv.zenbetix.adsmanager.dfp.header_bidding.amazon.HBProviderAmazon",
                        application, this, hbEnabled,
                        any.getJSONObject("providerConfig"))
                    else -> null
                }
                // A null provider, whether from an unknown name or from createAdInstance, is only
                // logged when DebugConfig.loggingEnabled is set. The entry is skipped and the loop
                // continues with the next one.
                if (null != hbConfiguration) {
                    this.providers.add(hbConfiguration)
                } else {
                    val s = "HBConfiguration $providerName not supported"
                    if (DebugConfig.loggingEnabled) {
                        Log.e("AdsManager", s, null)
                    }
                }
                i++
            }
        }
    }

    override fun createAd(context: Context, lifecycleOwner: LifecycleOwner): Ad2? {
        // The match is exact and case-sensitive, so "Banner" falls through to null.
        return when(type){
            "banner" -> DfpBannerView(context, lifecycleOwner, adUnitId,requestTimeout, adFormat, consentReader, providers, adConsent)
            "interstitial" -> AdConfig2(context, lifecycleOwner, adUnitId, requestTimeout, consentReader, providers, adConsent)
            "reward" -> DfpRewardView(context, lifecycleOwner, adUnitId, requestTimeout, consentReader, providers, adConsent)
            "native" -> NativeAd2(context,lifecycleOwner,adUnitId,requestTimeout, consentReader, adConsent)
            else -> null
        }
    }

    /**
     * Only banners print refreshInterval, fixHeight and loadWhenVisible, and every other type
     * omits them.
     */
    override fun toString() = when (type == "banner") {
        true -> "DFP\ntype:$type\nadUnitId:$adUnitId\nadFormat:$adFormat\nhbConfig:$hbConfig\nrefreshInterval=$refreshInterval\nfixHeight=$fixHeight\nloadWhenVisible=$loadWhenVisible"
        else -> "DFP\ntype:$type\nadUnitId:$adUnitId\nhbConfig:$hbConfig"
    }
}
