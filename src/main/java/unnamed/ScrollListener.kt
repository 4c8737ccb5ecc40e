package unnamed

import android.view.ViewTreeObserver
import tv.zenbetix.adsmanager.banner.view.BannerView

/**
 * Re-checks whether the banner is on screen after each scroll.
 */
class ScrollListener(private val bannerView: BannerView, id: Int) :
    ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        bannerView.updateVisibility()
    }
}
