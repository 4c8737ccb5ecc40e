package unnamed

import android.view.View

/**
 * The views a banner puts its ad in: [contentView] is added to the banner, [showAd] puts the
 * loaded ad view into it.
 */
interface AdLayer {
    val contentView: View?

    fun showLoading()

    fun hideLoading()

    fun showAd(adView: View)
}
