/*
 * Bridge object exposed to JavaScript in a player web view. The page can read a JSON description
 * of the embedding SDK and its ad-tracking capabilities. It can also send events back, which are
 * posted to the web view's handler.
 */
package unnamed

import android.webkit.JavascriptInterface
import com.dailymotion.android.player.sdk.PlayerWebView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson

class PlayerJsBridge(
        val webView: PlayerWebView,
        val adInfo: AdvertisingIdClient.Info?
) {

    val embedderProperties: String
        @JavascriptInterface get() {
            // Without advertising info the device id is empty and limit-ad-tracking is reported as
            // true, and a null id also becomes empty.
            val deviceId = when (adInfo) {
                null -> ""
                else -> adInfo.id ?: ""
            }
            val limitAdTracking = when (adInfo) {
                null -> true
                else -> adInfo.isLimitAdTrackingEnabled
            }
            val capabilities = mapOf(
                    "omsdk" to "1.3.20-Dailymotion",
                    "ompartner" to "Dailymotion",
                    "omversion" to "0.2.8",
                    "deviceId" to deviceId,
                    "limitAdTracking" to limitAdTracking
            )
            val properties = mapOf(
                    "sdk" to "0.2.12",
                    "capabilities" to capabilities
            )
            // Gson writes the nested maps as one JSON object with the keys sdk and capabilities.
            val string = Gson().toJsonTree(properties).toString()
            return string
        }

    @JavascriptInterface
    fun triggerEvent(e: String) {
        // JavaScript interface methods run off the main thread, so the event is posted to the web
        // view's handler; when there is no handler the event is dropped.
        val handler = webView.eventHandler
        when (handler) {
            null -> {
            }
            else -> {
                val trigger = TriggerEventRunnable(
                        23,
                        webView,
                        e
                )
                handler.post(
                        trigger
                )
            }
        }
    }

}
