/*
 * Turns viewability events for a banner into view updates on the SDK handler and callbacks posted
 * to the banner listener's handler. Each event is handled while holding the banner view's monitor.
 * A viewable flag keeps the last state, so a not-viewable event is passed on only after a viewable
 * one.
 */
package unnamed

class SasBannerListener(private val bannerView: SasBannerAdView) : SasEventListener {
    /**
     * Set by event type 0 and cleared by type 1, and only touched inside the banner view lock.
     */
    private var viewable = false
    override fun onEvent(event: SasEvent) {
        synchronized(bannerView) {
            val surf = SasAdRegistry.getInstance().find(
                bannerView.measuredAdView,
            )
            when (event.type) {
                // became viewable
                0 -> {
                    viewable = true
                    // The view update is posted only when the registry has a surface for the
                    // measured ad view and that surface has a renderer.
                    if (surf != null) {
                        if (surf.renderer != null) {
                            AdSdkContext.getHandler().post(
                                SdkViewUpdate(
                                    2,
                                    surf, true
                                )
                            )
                        }
                    }
                    val listener = bannerView.bannerListener
                    if (listener != null) {
                        // The listener must be a HandlerBannerListener. The callback runs on
                        // its handler.
                        val mainThreadListener = listener as HandlerBannerListener
                        mainThreadListener.handler.post(BannerCallbackRunnable(mainThreadListener.target, 2))
                    }
                }
                // no longer viewable
                1 -> {
                    // A type 1 event with no type 0 before it posts nothing, so repeated
                    // not-viewable events give at most one callback.
                    if (viewable) {
                        if (surf != null) {
                            if (surf.renderer != null) {
                                AdSdkContext.getHandler().post(
                                    SdkViewUpdate(
                                        2,
                                        surf, false
                                    )
                                )
                            }
                        }
                        val listener = bannerView.bannerListener
                        if (listener != null) {
                            // The same cast as in the viewable branch; the callback code here is
                            // 1, where the viewable branch uses 2.
                            val mainThreadListener = listener as HandlerBannerListener
                            mainThreadListener.handler.post(BannerCallbackRunnable(mainThreadListener.target, 1))
                        }
                    }
                    viewable = false
                }
            }
        }
    }
}
