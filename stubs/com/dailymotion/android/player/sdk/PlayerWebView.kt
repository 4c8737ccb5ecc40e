// Stands in for the Dailymotion player SDK's web view (the SDK is not served): it loads the embed
// player page, sends it commands through JavaScript and hands the page's events to a listener.
package com.dailymotion.android.player.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AdEndEvent
import unnamed.AdPauseEvent
import unnamed.AdStartEvent
import unnamed.ErrorEvent
import unnamed.FullscreenRequestEvent
import unnamed.PauseEvent
import unnamed.PlayEvent
import unnamed.PlayerEvent
import unnamed.PlayerEventListener
import unnamed.PlayerJsBridge
import unnamed.PlayingEvent
import unnamed.ReadyEvent
import unnamed.VideoEndEvent
import unnamed.WaitingEvent

class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** True once the player page has been loaded. */
    var k = false
        private set

    private var listener: PlayerEventListener? = null

    fun setEventListener(listener: PlayerEventListener) {
        this.listener = listener
    }

    fun setIsWebContentsDebuggingEnabled(enabled: Boolean) {
        setWebContentsDebuggingEnabled(enabled)
    }

    /** Loads the player page with the given parameters. */
    @SuppressLint("SetJavaScriptEnabled")
    fun b(params: Map<String, String?>, headers: Map<String, String>) {
        settings.javaScriptEnabled = true
        addJavascriptInterface(PlayerJsBridge(this, null), "dmpNativeBridge")
        val url = Uri.parse("https://www.dailymotion.com/embed/").buildUpon()
        params.forEach { (name, value) -> if (value != null) url.appendQueryParameter(name, value) }
        loadUrl(url.build().toString(), headers)
        k = true
    }

    /** Sends a command, with its arguments, to the player page. */
    fun d(command: String, vararg args: Any?) {
        val call = JSONArray().put(command)
        args.forEach { call.put(JSONObject.wrap(it)) }
        evaluateJavascript("player.api.apply(player, $call)", null)
    }

    fun setFullscreenButton(fullscreen: Boolean) {
        d("notifyFullscreenChanged", fullscreen)
    }

    /** The handler that the page's bridge posts events to; null while the view is detached. */
    val eventHandler: android.os.Handler?
        get() = handler

    /**
     * Handles an event message from the page (on the view's handler, where its bridge
     * [PlayerJsBridge] posts it): "event=name&key=value..."; events the app doesn't know are dropped.
     */
    fun triggerEvent(message: String) {
        val query = Uri.parse("?$message")
        val event: PlayerEvent = when (val name = query.getQueryParameter("event")) {
            "play" -> PlayEvent()
            "video_end" -> VideoEndEvent()
            "playing" -> PlayingEvent()
            "pause" -> PauseEvent()
            "ad_start" -> AdStartEvent()
            "ad_pause" -> AdPauseEvent()
            "ad_end" -> AdEndEvent()
            "fullscreen_toggle_requested" -> FullscreenRequestEvent()
            "waiting" -> WaitingEvent(name)
            "apiready" -> ReadyEvent()
            "error" -> ErrorEvent(
                query.getQueryParameter("code"),
                query.getQueryParameter("title"),
                query.getQueryParameter("message"),
            )
            else -> return
        }
        listener?.onEventReceived(event)
    }
}
