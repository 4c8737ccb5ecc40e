/*
 * Builds an ad-manager request for a rewarded ad and starts loading it. Header-bidding targeting
 * is fetched first, and only when providers exist. That targeting is then combined with network
 * extras, consent, custom, bid and page targeting and an optional content URL. RewardedAd.load
 * then runs with the view's show callback.
 */
package unnamed

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.ConcurrentHashMap

class AdRequestBuilder(
    private val dfpRewardedInterstitial: DfpRewardView,
    private val customTargeting: HashMap<String, String>
) {
    suspend fun buildRequest() {
        val bidTargeting = ConcurrentHashMap<String, Any>()
        if (dfpRewardedInterstitial.hbProviders?.isNotEmpty() == true) {
            with(dfpRewardedInterstitial) {
                val targeting = HeaderBiddingManager.fetchTargeting(hbProviders, customTargeting, timeout)
                bidTargeting.putAll(targeting as Map<String, Any>)
            }
        }
        val request = AdManagerAdRequest.Builder().apply {
            addNetworkExtras(
                this,
                "reward",
                dfpRewardedInterstitial.adSlot,
                dfpRewardedInterstitial.adEventHandler
            )
            addCmpTargeting(this, dfpRewardedInterstitial.consentReader)
            addTargetingMap(this, customTargeting)
            addTargetingMap(this, bidTargeting)
            addPageTargeting(this, dfpRewardedInterstitial.adUnitId, dfpRewardedInterstitial.adSlot)
        }.apply {
            dfpRewardedInterstitial.contentUrl()?.let { this.setContentUrl(it) }
        }.build()
        // A new AdState is assigned to the full-screen callback before every load starts.
        dfpRewardedInterstitial.fullScreenCallback = AdState()
        RewardedAd.load(
            dfpRewardedInterstitial.context, dfpRewardedInterstitial.adUnitId, request,
            dfpRewardedInterstitial.showCallback
        )
    }
}
