/*
 * The content view is a single FrameLayout and the loading calls do nothing. Each ad shown
 * replaces the previous one, so the frame holds at most one ad.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A plain frame holding the ad view, without a loading indicator.
 */
class DefaultAdLayer(context: Context) : AdLayer {
    private val frame = FrameLayout(context)

    override val contentView: View get() = frame

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showAd(adView: View) {
        frame.removeAllViews()
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The ad is detached from its old parent first because addView throws
        // IllegalStateException for a view that still has one. The ad fills the width and wraps
        // its height.
        frame.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
