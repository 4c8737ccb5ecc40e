package unnamed

import android.view.ViewTreeObserver
import tv.zenbetix.adsmanager.banner.view.BannerView

/**
 * Re-checks whether the banner is on screen after each layout pass.
 */
class GlobalLayoutListener(private val bannerView: BannerView, id: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        bannerView.updateVisibility()
    }
}
