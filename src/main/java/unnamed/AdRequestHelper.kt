/*
 * Fills a GAM AdManagerAdRequest.Builder with custom targeting and mediation extras before
 * buildRequest turns it into a request. The consent flag, the ad-type-specific network extras and
 * the page targeting (position, page category, environment, version, page hit id) are added
 * separately. Each targeting pair goes through addCustomTargeting, where sanitizeValue strips
 * reserved characters. AdsSdk must be initialized before addPageTargeting runs, or that call
 * throws.
 */
package unnamed

import android.text.TextUtils
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.smartadserver.android.library.mediation.SASGMAMediationBannerAdapter
import com.smartadserver.android.library.mediation.SASGMAMediationInterstitialAdapter
import com.smartadserver.android.library.mediation.SASGMAMediationNativeAdapter
import com.smartadserver.android.library.mediation.SASGMAMediationRewardedVideoAdAdapter
import java.util.AbstractMap

// Adds commonly used custom targeting parameters to GAM ad builder objects.

fun addCmpTargeting(b: AdManagerAdRequest.Builder, tm: ConsentReader?) {
    // A null tm gives "false". A non-null reader that is not a ConsentManager throws
    // ClassCastException. Any GDPR state other than GRANTED also gives "false".
    val hasAgreements = (tm as ConsentManager?)?.gdprConsent?.state == ConsentStatus.GRANTED
    addCustomTargeting(b, "cmp", hasAgreements.toString())
}

/**
 * Adds nothing when kc is null or advertType is not one of the four listed strings. The same
 * builder is returned so calls can be chained.
 */
fun addNetworkExtras(b: AdManagerAdRequest.Builder, advertType: String, gb: AdSlot?,
        kc: AdEventHandler?): AdManagerAdRequest.Builder {
    if (kc != null) {
        when (advertType) {
            "banner" -> b.addNetworkExtrasBundle(SASGMAMediationBannerAdapter::class.java,
                    NetworkExtras.create(gb))
            "native" -> b.addNetworkExtrasBundle(SASGMAMediationNativeAdapter::class.java,
                    NetworkExtras.create(gb))
            "reward" -> b.addNetworkExtrasBundle(SASGMAMediationRewardedVideoAdAdapter::class.java,
                    NetworkExtras.create(gb))
            "interstitial" -> b.addNetworkExtrasBundle(SASGMAMediationInterstitialAdapter::class.java,
                    NetworkExtras.create(gb))
        }
    }
    return b
}

fun addPageTargeting(b: AdManagerAdRequest.Builder, adUnitId: String, gb: AdSlot?) {
    // Add the position, taken from a part of the ad unit id
    val position = adUnitId.split('/').getOrNull(5)
    position?.let { addCustomTargeting(b, "position", it) }

    // Add the page category
    if (gb != null) {
        // Throws ClassCastException if gb is some other AdSlot implementation.
        val pageCategory = (gb as DefaultAdSlot).pageCategory
        if (pageCategory != null && !TextUtils.isEmpty(pageCategory)) {
            addCustomTargeting(b, "pageCategory", pageCategory)
        }
    }

    // Add the environment, version and page hit id of the ads loader
    if (!AdsSdk.isInitialized) {
        throw IllegalStateException("AdsSDK must be initialized before accessing the instance.")
    }
    val adsLoader: AdsLoader = AdsSdk.adsLoader
    // The when is exhaustive, so a new AdsEnvironment value must be mapped here before this
    // compiles.
    val env = when (adsLoader.environment) {
        AdsEnvironment.PRODUCTION -> "production"
        AdsEnvironment.RECETTE -> "recette"
        AdsEnvironment.DEV -> "dev"
    }
    addCustomTargeting(b, "env", env)
    addCustomTargeting(b, "version", adsLoader.appVersion)
    addCustomTargeting(b, "pageHitId", adsLoader.defaultPageHitId)
    addCustomTargeting(b, "pmvisibilite", "50_60_70_75_80")
}

/**
 * Add [key] [value] as a custom targeting pair to [b] GAM ad builder object.
 */
fun addCustomTargeting(b: AdManagerAdRequest.Builder, key: String, value: String) {
    var key = key
    // The key is sanitized, then all spaces are removed, so "page category" becomes
    // "pagecategory".
    key = sanitizeValue(key)
    key = key.replace(" ", "", false)
    var value = value
    value = sanitizeValue(value)
    // Quoting happens after sanitizing, so these quotes survive. Example: "Home & Garden" loses
    // the "&", becomes "Home  Garden", and is sent wrapped in quotes.
    if (value.contains(" ", false)) {
        value = "\"" + value + "\""
    }
    b.addCustomTargeting(key, value)
}

/**
 * Add [targetingMap] to [b] as custom targeting map values.
 */
fun addTargetingMap(b: AdManagerAdRequest.Builder, targetingMap: AbstractMap<*, *>?) {
    if (targetingMap != null) {
        for ((key, value) in targetingMap) {
            // A null map adds nothing. Any key or value that is not a String throws
            // ClassCastException.
            addCustomTargeting(b, key as String, value as String)
        }
    }
}

fun buildRequest(b: AdManagerAdRequest.Builder): AdManagerAdRequest {
    return b.build()
}

fun sanitizeValue(s: String): String {
    // Every occurrence of each listed character is deleted, and all other characters, spaces
    // included, are kept. Example: "a=(b)" becomes "ab".
    var r = s
    r = r.replace("\"", "", false)
    r = r.replace("'", "", false)
    r = r.replace("=", "", false)
    r = r.replace("!", "", false)
    r = r.replace("+", "", false)
    r = r.replace("#", "", false)
    r = r.replace("*", "", false)
    r = r.replace("~", "", false)
    r = r.replace(";", "", false)
    r = r.replace("^", "", false)
    r = r.replace("(", "", false)
    r = r.replace(")", "", false)
    r = r.replace("<", "", false)
    r = r.replace(">", "", false)
    r = r.replace("[", "", false)
    r = r.replace("]", "", false)
    r = r.replace(",", "", false)
    r = r.replace("&", "", false)
    return r
}
