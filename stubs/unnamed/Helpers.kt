// Stands in for the Smart core SDK's web view helpers (not served).
package unnamed

import android.webkit.ValueCallback
import android.webkit.WebView

object Helpers {
    /** Runs [script] in [webView] on the main thread. */
    @JvmStatic
    fun runScript(webView: WebView, script: String, callback: ValueCallback<String>?) {
        webView.post { webView.evaluateJavascript(script, callback) }
    }
}
