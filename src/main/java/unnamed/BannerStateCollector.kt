/*
 * Suspends while collecting the ad's state, passing each emitted state to the banner view to
 * render.
 */
package unnamed

import tv.zenbetix.adsmanager.banner.view.BannerView

internal class BannerStateCollector(
    private val viewModel: BannerAd,
    private val bannerView: BannerView,
) {
    suspend fun collectState() {
        (viewModel as BaseAd).state.collect { adState ->
            bannerView.render(adState)
        }
    }
}
