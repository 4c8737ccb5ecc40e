/*
 * Listens to a stream of true/false visibility values and shows or tears down the article page's
 * adverts to match. A true value loads and shows the top banner, then builds a smart feed advert
 * bound to the scroll container when the ads manager is ready. A false value releases and hides
 * both advert views. Every step reads the view model's binding, ads provider, lifecycle owner and
 * news state at call time.
 */
package unnamed

import com.telsanex.bliss.baseui.components.view.StickyScrollView
import tv.zenbetix.adsmanager.smartfeed.view.SmartFeedView

class AdvertVisibilityCollector(private val viewModel: NewsPageView) : FlowCollector<Boolean> {

    /**
     * Each value from the flow is passed straight on, so every emission runs the whole show or
     * hide path again.
     */
    override suspend fun emit(value: Boolean) = onVisibilityChanged(value)

    fun onVisibilityChanged(isVisible: Boolean) {
        val advertViews = viewModel.binding

        if (isVisible) {
            SqlDriverHelper.loadBanner(
                viewModel.adsProvider,
                viewModel.lifecycleOwner,
                advertViews.advertBannerView,
                "bannerNewsDetailsTop",
                viewModel.newsState?.newsDetail?.news?.url
            )
            NavigationHelper.show(advertViews.advertBannerView)

            val smartFeedView: SmartFeedView = advertViews.advertSmartFeedView
            val scrollContainer: StickyScrollView = advertViews.scrollContainer
            val pageHitId = viewModel.newsState?.newsDetail?.news?.url
            // The provider is cast to AdsManager at this point, so any other provider type throws
            // ClassCastException.
            val adsProvider = viewModel.adsProvider as AdsManager
            val lifecycleOwner = viewModel.lifecycleOwner
            // When the manager is not ready, no smart feed advert is loaded, but the view is still
            // shown below.
            if (adsProvider.isReady) {
                // The page URL is resolved only when present; otherwise the ad context carries
                // null.
                val contentUrl = if (pageHitId != null) adsProvider.resolveUrl(pageHitId) else null
                val adContext = AdContext(contentUrl)
                val scrollObserver = ScrollContainerObserver(scrollContainer)
                val adsLoader = adsProvider.getAdsLoader()
                var advert: ContextualAdvert? = null
                if (adsLoader != null) {
                    // Build the smart feed advert configured for this alias, if any
                    advert = adsLoader.getConfig("smartFeedNewsDetails")
                        ?.createAd(adsLoader.context, lifecycleOwner) as? ContextualAdvert
                    if (advert != null) {
                        advert.adAlias = "smartFeedNewsDetails"
                        advert.adContext = adContext
                    }
                    // Only a SmartFeedAdvert is kept, so load is never called with any other kind
                    // of ContextualAdvert.
                    if (advert !is SmartFeedAdvert) {
                        advert = null
                    }
                }
                if (advert != null) {
                    smartFeedView.load(advert, scrollObserver, lifecycleOwner, null)
                }
            }
            NavigationHelper.show(advertViews.advertSmartFeedView)

        } else {
            // On hide, each view is released before it is hidden.
            advertViews.advertBannerView.release()
            NavigationHelper.hide(advertViews.advertBannerView)

            advertViews.advertSmartFeedView.release()
            NavigationHelper.hide(advertViews.advertSmartFeedView)
        }
    }
}
