/*
 * Specialises the ad view manager for banner ads. Construction installs a viewability tracker and
 * a banner listener. Attach and detach events are posted as actions, and destruction notifies the
 * banner listener on its handler. The listener setter and onAdDestroyed share the instance lock,
 * so the listener cannot change while a destroy notification is being posted.
 */
package unnamed

import android.content.Context
import android.view.View

abstract class SasBannerAdView(context: Context) : AdViewManager(context) {

    open var bannerListener: BannerListener? = null
        @Synchronized set

    init {
        viewTracker = AdViewabilityTracker(this)
        attachListener(SasBannerListener(this))
    }

    final override fun onViewAttached(view: View?) {
        if (view != null) {
            // The integer 0 marks the attach case; onViewDetached posts the same runnable type
            // with 1.
            postAction(ViewRunnable(this, view, 0), false)
        }
    }

    final override fun onViewDetached(view: View?) {
        if (view != null) {
            postAction(ViewRunnable(this, view, 1), false)
        }
    }

    @Synchronized
    final override fun onAdDestroyed() {
        isDestroyed = true
        bannerListener?.let { listener ->
            val handlerListener = listener as HandlerBannerListener
            val runnable = BannerCallbackRunnable(handlerListener.target, 0)
            // The callback is posted to the listener's handler rather than run on the calling
            // thread.
            handlerListener.handler.post(runnable)
        }
    }

    @Synchronized
    final override fun onVisibilityChanged(visibility: Int) {
        super.onVisibilityChanged(visibility)
    }

    override fun getExpectedFormatType(): AdFormat {
        return AdFormat.BANNER
    }

    override fun setParallaxMarginBottom(marginBottom: Int) {
        super.setParallaxMarginBottom(marginBottom)
    }

    override fun setParallaxMarginTop(marginTop: Int) {
        super.setParallaxMarginTop(marginTop)
    }

    override fun setParallaxOffset(offset: Int) {
        super.setParallaxOffset(offset)
    }

    open fun setRefreshInterval(interval: Int) {
        setRefreshIntervalImpl(interval)
    }
}
