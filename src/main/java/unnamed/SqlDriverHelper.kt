package unnamed

import tv.zenbetix.adsmanager.banner.view.BannerView

object SqlDriverHelper {
    /**
     * Loads the ad of placement [alias] into [bannerView] for the page at [url] (absolute, or on
     * the brand's site); nothing while the ads can't be served.
     */
    fun loadBanner(adsProvider: AdsModule, lifecycleOwner: LifecycleOwner, bannerView: BannerView, alias: String, url: String?) {
        val ads = adsProvider as AdsManager
        val ad = ads.getAdsLoader()?.getAd(bannerView.context, lifecycleOwner, alias) as? BannerAd ?: return
        val adContext = AdContext(url?.let { ads.resolveUrl(it) })
        ad.setAdContext(adContext)
        bannerView.load(ad, BannerConfig(alias, adContext), lifecycleOwner, null)
    }
}
