// Stands in for PubMatic OpenWrap's MRAID bridge (obfuscated): the ad's web view and the
// controller that runs scripts in it.
package unnamed

import android.webkit.WebView

class WebBridge(@JvmField val controller: Controller, @JvmField val view: WebView) {

    interface Controller {
        fun evaluate(content: String, view: WebView, flag: Boolean)
    }
}
