/*
 * Builds and sends an Ad Manager banner request. When providers are set, header-bidding targeting
 * is fetched first. CMP, custom, bidding and page targeting and a refresh marker are then added
 * before the request is built and loaded into the ad view.
 */
package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import java.util.concurrent.ConcurrentHashMap

suspend fun DfpBannerView.loadAdRequest(
    customTargeting: HashMap<String, String>
) {
    val hbParams = ConcurrentHashMap<String, String>()
    if (!hbProviders.isNullOrEmpty()) {
        @Suppress("UNCHECKED_CAST")
        hbParams.putAll(
            HeaderBiddingManager.fetchTargeting(
                hbProviders,
                customTargeting,
                timeout
            ) as Map<String, String>
        )
    }
    val adRequestBuilder = AdManagerAdRequest.Builder()

    addNetworkExtras(adRequestBuilder, "banner", adSlot, bidListener)

    addCmpTargeting(adRequestBuilder, bidSource)
    addTargetingMap(adRequestBuilder, customTargeting)
    // Bidding keys are added after custom ones, so they come later on the builder.
    addTargetingMap(adRequestBuilder, hbParams)
    addPageTargeting(adRequestBuilder, pageName, adSlot)
    // A count of 0 sends "false"; a count of 3 sends "3".
    adRequestBuilder.addCustomTargeting("prismarefresh", (if (refreshCount == 0) "false" else refreshCount.toString()))
    val url = contentUrl()
    if (url != null) {
        adRequestBuilder.setContentUrl(url)
    }
    val adRequest = buildRequest(adRequestBuilder)
    // The bidding params stay reachable from the view's tag after loading.
    adView?.tag = hbParams
    "DfpBannerView start load adRequest contentUrl=${adRequest.contentUrl}, customTargeting=${adRequest.customTargeting}"
    bidResult = AdState()
    adView?.loadAd(adRequest)
}
