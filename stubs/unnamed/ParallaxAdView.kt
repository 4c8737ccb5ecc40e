// Stands in for the Smart SDK's parallax ad view (not served): the URLs its page opens go to the
// browser.
package unnamed

import android.content.Context
import android.widget.FrameLayout

class ParallaxAdView(context: Context) : FrameLayout(context) {
    var onCrashListener: Runnable? = null

    fun handleUrl(url: String?) {
        if (url != null) UrlOpener.open(context, url)
    }
}
