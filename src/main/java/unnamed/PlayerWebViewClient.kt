/*
 * Serves two kinds of ad web view from one WebViewClient, chosen by kind: 0 for a ParallaxAdView
 * with a PageLoadLock, 1 for a VpaidPage with an AdHelper around its VpaidAdView, and owner and
 * helper are cast to match. For kind 0 a finished page flags the lock and wakes a waiting thread,
 * and every navigation goes to the ad view. For kind 1 a finished player page receives a
 * loadPlayer script, and sasvpaid URLs carry player events that update the ad view, its controller
 * and the tracker.
 */
package unnamed

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient

class PlayerWebViewClient private constructor(
    val kind: Int,
    val owner: Any,
    val helper: Any
) : WebViewClient() {

    /**
     * The helper's second is later read back as this ad view, and its first as the set of events
     * already tracked.
     */
    constructor(parent: VpaidPage) : this(1, parent, AdHelper(parent.adView as VpaidAdView, 0))

    constructor(adView: ParallaxAdView, pageLoadLock: PageLoadLock) : this(0, adView, pageLoadLock)

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                val lock = helper as PageLoadLock
                // The flag is set and notify called while holding the lock's monitor, as
                // Object.notify requires, so a thread waiting on the lock sees loaded true when it
                // wakes.
                synchronized(lock) {
                    lock.loaded = true
                    (lock as java.lang.Object).notify()
                }
            }
            else -> {
                super.onPageFinished(view, url)
                val matcher = PlayerUrls.matcher
                // The script is injected only for a URL equal to matcher.first or starting with
                // matcher.second; any other URL, or a null prefix with no exact match, returns
                // without a script.
                if (url != matcher.first) {
                    val prefix = matcher.second as String?
                    if (prefix == null || url == null || !url.startsWith(prefix)) {
                        return
                    }
                }
                val parent = owner as VpaidPage
                val params = (parent.adView as VpaidAdView).adData.adParameters ?: ""
                // escape single quotes that are not already escaped
                val script = "loadPlayer({params:'" + Regex("(?<!\\\\)'").replace(params, "\\\\'") +
                        "', url:'" + parent.url + "'});"
                // For params it's and url u the script is loadPlayer({params:'it\'s', url:'u'});
                // it runs in the ad view's own webView.
                Helpers.runScript((parent.adView as VpaidAdView).webView, script, null)
            }
        }
    }

    /**
     * Returns true on every path, so the WebView never loads the URL itself and the app handles
     * it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (kind) {
            0 -> {
                InstanceFactory.getInstance().logTagged("aj8", "shouldOverrideUrlLoading from parallax WebView: $url")
                (owner as ParallaxAdView).handleUrl(url)
                return true
            }
            else -> {
                if (url != null && url.startsWith("sasvpaid")) {
                    val parsedUrl = Uri.parse(url)
                    val host = parsedUrl.host
                    var value = ""
                    val queries = parsedUrl.query!!.split("code=")
                    if (queries.size > 1) {
                        value = queries[1]
                    }
                    val bridge = helper as AdHelper
                    InstanceFactory.getInstance().logTagged("tm8", "native dispatchVPAIDEvent:$host value:$value")
                    val adView = bridge.second as VpaidAdView
                    var eventType: VastEvent? = null
                    when (host) {
                        "AdLoaded" -> {
                            // The AdLoaded task gets a delay of 0 when the ad already has a
                            // positive duration, otherwise 500.
                            val delay = if (adView.adData.duration > 0) 0L else 500L
                            adView.controller.post(AdLoadedTask(bridge, delay), false)
                            adView.adLoaded = true
                        }
                        "AdPaused" -> {
                            adView.eventTracker?.track(VastEvent.PAUSE)
                            adView.controller.setState(1)
                            // paused is cleared only by AdStarted, so every AdPlaying after this
                            // one reports RESUME until then.
                            bridge.paused = true
                            adView.playerView.setPlaying(false)
                        }
                        "AdVideoThirdQuartile" -> eventType = VastEvent.THIRD_QUARTILE
                        "AdUserClose", "AdSkipped" -> {
                            // A closable non-interstitial ad posts VpaidTask 1 to the controller;
                            // an interstitial, or one the controller cannot close yet, is closed
                            // at once.
                            if (!adView.interstitial && adView.controller.canClose()) {
                                adView.controller.post(VpaidTask(bridge, 1), false)
                            } else {
                                adView.controller.close()
                            }
                        }
                        "AdVideoMidpoint" -> eventType = VastEvent.MIDPOINT
                        "AdDurationChange" -> {
                            try {
                                // A value of 2.5 yields 2500; a non-number or a result of 0 or
                                // less keeps the previous duration.
                                val duration = (value.toFloat() * 1000.0f).toInt()
                                if (duration > 0) {
                                    adView.adData.duration = duration
                                }
                            } catch (ignored: NumberFormatException) {
                            }
                            if (adView.adLoaded) {
                                synchronized(adView.lock) {
                                    (adView.lock as java.lang.Object).notify()
                                }
                            }
                        }
                        "AdVideoComplete" -> adView.controller.post(VpaidTask(bridge, 0), false)
                        "AdVolumeChange" -> {
                            if (value.isNotEmpty()) {
                                // toBoolean is true only for true in any letter case, so any other
                                // non-empty value unmutes.
                                adView.muted = value.toBoolean()
                                adView.controller.post(VpaidTask(bridge, 2), false)
                            }
                        }
                        "AdVideoFirstQuartile" -> eventType = VastEvent.FIRST_QUARTILE
                        "AdError" -> {
                            adView.errorMessage = value
                            synchronized(adView.lock) {
                                (adView.lock as java.lang.Object).notify()
                            }
                        }
                        "AdStarted" -> {
                            eventType = VastEvent.START
                            bridge.paused = false
                        }
                        "AdVideoStart" -> {
                            // onVideoStarted runs only for a pending first start outside a replay;
                            // awaitingStart is then cleared in every case, so later AdVideoStart
                            // events only set the player view playing.
                            if (adView.awaitingStart && !adView.controller.replaying) {
                                adView.onVideoStarted()
                                if (adView.interstitial && adView.adData.isRewarded()) {
                                    adView.startTracked = true
                                }
                            }
                            adView.awaitingStart = false
                            adView.playerView.setPlaying(true)
                        }
                        "AdClickThru" -> {
                            val adData = adView.adData
                            val clickUrl = if (adData != null) adData.clickThroughUrl.toString() else null
                            if (clickUrl != null && clickUrl.isNotEmpty()) {
                                InstanceFactory.getInstance().logTagged("tm8", "VPAID 'clickThru' open url :$clickUrl")
                                adView.openUrl(clickUrl, true)
                            }
                        }
                        "AdPlaying" -> {
                            // RESUME and the state change follow only a pause; setPlaying(true)
                            // runs either way.
                            if (bridge.paused) {
                                adView.eventTracker?.track(VastEvent.RESUME)
                                adView.controller.setState(2)
                            }
                            adView.playerView.setPlaying(true)
                        }
                        else -> {
                        }
                    }
                    // each tracking event is reported only once
                    if (eventType != null && !(bridge.first as HashSet<Any?>).contains(eventType)) {
                        // The set of reported events belongs to the helper, so a quartile,
                        // midpoint or start seen again on this client adds nothing.
                        adView.eventTracker?.track(eventType)
                        (bridge.first as HashSet<Any?>).add(eventType)
                    }
                } else {
                    InstanceFactory.getInstance().logTagged("tm8", "shouldOverrideUrlLoading from VPAID WebView: $url")
                    ((owner as VpaidPage).adView as VpaidAdView).openUrl(url, true)
                }
                return true
            }
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Both kinds return false, so under the WebViewClient contract the renderer loss is left
        // unhandled and the system ends the app process.
        when (kind) {
            0 -> {
                (owner as ParallaxAdView).onCrashListener
                return false
            }
            else -> {
                ((owner as VpaidPage).adView as VpaidAdView).controller.onCrashListener
                return false
            }
        }
    }
}
