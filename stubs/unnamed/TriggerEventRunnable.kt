// Stands in for the Dailymotion player SDK's R8-merged runnable (not served), kind 23: it hands an
// event message from the page's bridge to the web view on its handler's thread.
package unnamed

import com.dailymotion.android.player.sdk.PlayerWebView

class TriggerEventRunnable(kind: Int, private val webView: PlayerWebView, private val message: String) : Runnable {
    override fun run() {
        webView.triggerEvent(message)
    }
}
