package unnamed

import java.lang.ref.WeakReference
import tv.zenbetix.adsmanager.banner.view.BannerView

/**
 * A banner ad: it knows the banner showing it and tells a listener how its loads went.
 */
abstract class BannerAd : BaseAd() {
    var viewReference: WeakReference<BannerView>? = null
    var adLoadListener: AdLoadListener? = null

    fun setLoadListener(listener: AdLoadListener) {
        adLoadListener = listener
    }

    /**
     * Renders each state of this ad in [bannerView] until the calling scope ends.
     */
    suspend fun observeState(bannerView: BannerView) {
        BannerStateCollector(this, bannerView).collectState()
    }
}
