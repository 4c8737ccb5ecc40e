// Stands in for Smart AdServer's banner listener wrapper (not served): hands each callback to the
// app's listener on the wrapper's handler.
package unnamed

import android.os.Handler

class HandlerBannerListener(val target: BannerListener, val handler: Handler) : BannerListener {
    override fun onAdDestroyed() {
        handler.post(BannerCallbackRunnable(target, 0))
    }

    override fun onViewabilityChanged(viewable: Boolean) {
        handler.post(BannerCallbackRunnable(target, if (viewable) 2 else 1))
    }
}
