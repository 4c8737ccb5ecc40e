package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A placeholder with a progress bar, shown until the ad view is put on top of it.
 */
class LoadingLayer(context: Context) : FrameLayout(context), AdLayer {
    lateinit var progressBar: ProgressBar
    private var adView: View? = null

    override val contentView: View get() = this

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showAd(adView: View) {
        this.adView?.let { removeView(it) }
        (adView.parent as? ViewGroup)?.removeView(adView)
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        this.adView = adView
    }
}
