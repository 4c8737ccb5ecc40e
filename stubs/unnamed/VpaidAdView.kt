// Stands in for the Smart SDK's VPAID ad view (not served): the player page's web view and the
// state the VPAID events update.
package unnamed

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

class VpaidAdView(context: Context, val adData: VpaidAdData, val interstitial: Boolean) : FrameLayout(context) {
    val webView = WebView(context).also { addView(it) }
    val controller = VpaidController()
    val playerView = VpaidPlayerView()
    var eventTracker: VastEventTracker? = VastEventTracker()
    /** Waiters for the player's loaded duration or error wait on this. */
    val lock = Any()
    var adLoaded = false
    var muted = false
    var errorMessage: String? = null
    var awaitingStart = true
    var startTracked = false
    var started = false
        private set

    fun onVideoStarted() {
        started = true
        eventTracker?.track(VastEvent.START)
    }

    fun openUrl(url: String?, external: Boolean) {
        if (url != null) UrlOpener.open(context, url)
    }
}
