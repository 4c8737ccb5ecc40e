/*
 * Builds an Ad Manager request for an interstitial and starts loading it. Targeting comes from the
 * config's network extras, consent data, the caller's extras, header-bidding results and page
 * parameters, and the finished request goes to AdManagerInterstitialAd.load with
 * config.loadCallback.
 */
package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import java.util.concurrent.ConcurrentHashMap

suspend fun loadInterstitial(config: AdConfig2, extras: HashMap<String, Any?>) {
    val targeting = ConcurrentHashMap<String, Any?>()
    val situations = config.situations
    // Header bidding is queried only when situations is non-null and non-empty; otherwise
    // targeting stays empty and adds nothing.
    if (situations != null && situations.isNotEmpty()) {
        val situation = config.situations
        val kwd = config.keywords
        targeting.putAll(HeaderBiddingManager.fetchTargeting(situation, extras, kwd) as Map<String, Any?>)
    }

    val adRequestBuilder = AdManagerAdRequest.Builder()
    val params = config.adParams
    val networkExtras = config.networkExtras
    addNetworkExtras(adRequestBuilder, "interstitial", params, networkExtras)
    addCmpTargeting(adRequestBuilder, config.consentData)
    addTargetingMap(adRequestBuilder, extras)
    addTargetingMap(adRequestBuilder, targeting)

    val pageParams = config.adParams
    val adUnitId = config.adUnitId
    addPageTargeting(adRequestBuilder, adUnitId, pageParams)

    // The content URL is set only when contentUrl() returns non-null.
    config.contentUrl()?.let { adRequestBuilder.setContentUrl(it) }

    val adRequest = buildRequest(adRequestBuilder)
    val contentUrl = adRequest.contentUrl
    val customTargeting = adRequest.customTargeting
    "DfpInterstitialView start load adRequest contentUrl=$contentUrl, customTargeting=$customTargeting"

    // loadState gets a fresh AdState just before the load starts.
    config.loadState = AdState()
    AdManagerInterstitialAd.load(config.context, adUnitId, adRequest, config.loadCallback)
}
