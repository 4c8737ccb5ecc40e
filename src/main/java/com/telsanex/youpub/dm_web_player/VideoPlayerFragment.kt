/*
 * Hosts a Dailymotion web player in a fragment and links it to the shared player base class. When
 * the view is created, it stores the IAB consent string as a cookie, registers itself as the event
 * listener and calls loadVideo. loadVideo builds player options and an ad tag, then sends a load
 * command with the video id, autoplay and mute flags. Player events arriving in onEventReceived
 * become playback, ad and UI state updates on the base class. Lifecycle callbacks and back presses
 * are forwarded to the web view, and playVideo swaps the current video and options and reloads.
 */
package com.telsanex.youpub.dm_web_player

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.core.view.doOnAttach
import com.dailymotion.android.player.sdk.PlayerWebView
import com.telsanex.caminteresse.R
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions
import java.net.URLEncoder
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AdEndEvent
import unnamed.AdPauseEvent
import unnamed.AdStartEvent
import unnamed.VideoOptionsUtils
import unnamed.BaseVideoPlayerFragment
import unnamed.ErrorEvent
import unnamed.FullscreenOffEvent
import unnamed.FullscreenOnEvent
import unnamed.FullscreenRequestEvent
import unnamed.LogLevel
import unnamed.YoupubLogger as Logger
import unnamed.YoupubLogger as Logger2
import unnamed.PauseEvent
import unnamed.PlayEvent
import unnamed.PlayerError
import unnamed.PlayerEvent
import unnamed.PlayerEventListener
import unnamed.PlaybackEvent
import unnamed.PlayingEvent
import unnamed.ReadyEvent
import unnamed.VideoEndEvent
import unnamed.VideoProvider
import unnamed.WaitingEvent

class VideoPlayerFragment : BaseVideoPlayerFragment(), PlayerEventListener {

    /**
     * Set from the inflated layout in onCreateView; every other method relies on that having
     * happened, because reading a lateinit property earlier throws.
     */
    lateinit var videoPlayer: PlayerWebView

    /**
     * Shows the progress bar, which a ReadyEvent hides again, and reads video, options and isMuted
     * from the base class at the time of the call.
     */
    fun loadVideo() {
        progressBar?.show()
        val playerOptions = LinkedHashMap<String, String>()
        playerOptions["sharing-enable"] = "false"
        playerOptions["watchlater-enable"] = "false"
        playerOptions["like-enable"] = "false"
        playerOptions["collections-enable"] = "false"
        playerOptions["fullscreen-action"] = "trigger_event"
        playerOptions["locale"] = Locale.getDefault().language
        // Without ads config no ads_params entry is sent. Example: adUnit "x", a non-premium user
        // with uuid "u" and consent granted, pageHitID 7, pmVisibility 1 and contentUrl "c" give
        // "x/pageHitId=7&pmvisibilite=1/u/0/adid/c"; a premium user gives just "premium".
        this.options.adsConfig?.let { adSettings ->
            val adTag = buildString {
                // Premium users replace the unit with the literal "premium"; with no user data the
                // configured unit is used.
                val adUnit = adSettings.userData?.let { if (it.isPremium) "premium" else adSettings.adUnit }
                    ?: adSettings.adUnit
                append(adUnit)
                // Missing tracking data, uuid or contentUrl leave their segment empty, but the
                // slashes are still written, so every segment keeps its position.
                if (adUnit != "premium") {
                    append('/')
                    adSettings.trackingData?.let { trackingData ->
                        append("pageHitId=${trackingData.pageHitID}&pmvisibilite=${trackingData.pmVisibility}")
                    }
                    append('/')
                    adSettings.userData?.uuid?.let { append(it) }
                    append('/')
                    // The flag is inverted: granted consent gives "0", while refused consent or
                    // missing user data gives "1".
                    append(if (adSettings.userData?.isConsentGranted == true) "0" else "1")
                    append('/')
                    append("adid")
                    append('/')
                    adSettings.trackingData?.contentUrl?.let { append(it) }
                }
            }
            if (adTag != null) {
                 playerOptions["ads_params"] = adTag
            }
        }

        // Collects the parameters of the load command in insertion order.
        val args :MutableMap<String, Any?> = LinkedHashMap()
                args["video"] = video.id
                args["autoplay"] = VideoOptionsUtils.isAutoPlay(options)
                args["mute"] = isMuted
                // The mute state is passed to d as its own call before loading, in addition to the
                // mute entry in args.
                if (isMuted) {
                    videoPlayer.d("mute", true)
                } else {
                    videoPlayer.d("mute", false)
                }

                videoPlayer.b(playerOptions, emptyMap())
        // When k is false, a second option set with queue-enable and pubtool entries is passed to
        // b before the load; the queue-enable override applies only if args carries that key.
        if (!videoPlayer.k) {
            val playerOptions :MutableMap<String, String?> = HashMap()
                            playerOptions["sharing-enable"] = "false"
                            playerOptions["watchlater-enable"] = "false"
                            playerOptions["like-enable"] = "false"
                            playerOptions["collections-enable"] = "false"
                            playerOptions["fullscreen-action"] = "trigger_event"
                            playerOptions["locale"] = Locale.getDefault().language
                            playerOptions["queue-enable"] = "false"
                            playerOptions["pubtool"] = "androidsdk"
                            if (args.containsKey("queue-enable")) playerOptions["queue-enable"] = args["queue-enable"] as? String
                            videoPlayer.b(playerOptions, emptyMap())
                        }
                        videoPlayer.d("load", args)
                    }

    override val provider: VideoProvider
        get() = VideoProvider.Dailymotion

    /**
     * Returns true when the press was consumed. It first leaves fullscreen, unless the player was
     * opened directly in fullscreen, and otherwise steps back in the web view history; false lets
     * the host handle the press.
     */
    fun onBackPressed(): Boolean {
        return if (isFullScreen && !options.directInFullScreen) {
            fullScreenRequested = true
            updateUISystemFullscreen(!isFullScreen)
            // The event sent follows isFullScreen as read after the update call.
            if (isFullScreen) sendUiEvent(FullscreenOnEvent.EVENT) else sendUiEvent(
                FullscreenOffEvent.EVENT
            )
            true
        } else {
            val canGoBack = videoPlayer.canGoBack()
            if (canGoBack) {
                videoPlayer.goBack()
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is cached, so later calls return the same view and the same player
        // instance instead of inflating again.
        if (rootView == null) {
            val root = inflater.inflate(
                R.layout.youpub_f_dailymotion_webvideoplayer,
                container,
                false
            ) as ViewGroup
            videoPlayer = root.requireViewById(R.id.videoPlayer)
            progressBar = root.findViewById(R.id.progress)
            rootView = root
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is destroyed only after the base class has torn down its view.
        videoPlayer.destroy()
    }

    override fun onEventReceived(event: PlayerEvent) {
        Logger.debug("onEventReceived event=$event")

        when (event) {
            is PlayEvent -> {
                // A play that arrives while the fragment is not resumed is paused at once and
                // recorded in pendingPlay instead of being reported as started.
                if (!isResumed) {
                    pauseContent()
                    pendingPlay = true
                } else {
                    updatePlaybackState(PlaybackEvent.STARTED)
                }

            }
            is VideoEndEvent -> updatePlaybackState(PlaybackEvent.COMPLETED)
            is PlayingEvent -> updatePlaybackState(PlaybackEvent.STARTED)
            is PauseEvent -> updatePlaybackState(PlaybackEvent.PAUSED)
            is AdStartEvent -> updateAdState(PlaybackEvent.STARTED)
            is AdPauseEvent -> updateAdState(PlaybackEvent.PAUSED)
            is AdEndEvent -> updateAdState(PlaybackEvent.COMPLETED)
            is FullscreenRequestEvent -> {
                // Same toggle as in onBackPressed; this event comes because fullscreen-action was
                // set to trigger_event in loadVideo.
                fullScreenRequested = true
                updateUISystemFullscreen(!isFullScreen)
                if (isFullScreen) sendUiEvent(FullscreenOnEvent.EVENT) else sendUiEvent(
                    FullscreenOffEvent.EVENT
                )
            }

            is WaitingEvent -> {
                // Only a WaitingEvent of type "waiting" counts, and it is reported as an ad pause,
                // not a content pause.
                if (event.type == "waiting") {
                    updateAdState(PlaybackEvent.PAUSED)
                }
            }
            is ReadyEvent -> progressBar?.hide()
            is ErrorEvent -> sendUiEvent(PlayerError(event.code, event.title, event.detail))
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the lifecycle to the web view so it pauses together with the fragment.
        videoPlayer.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        videoPlayer.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        run {
            // Reads the consent string from default shared preferences under the IAB TCF key; when
            // it is absent, only a warning is logged and no cookie is written.
            val iabTCString = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("IABTCF_TCString", null)
            if (iabTCString == null) {
                Logger2.warn()
            } else {
                // 180 days are 180 × 86,400 = 15,552,000 seconds, used as the cookie max-age.
                val TTL = TimeUnit.DAYS.toSeconds(180) // 180 days
                try {
                    // URL-encoding escapes characters that are not allowed in a cookie value; the
                    // cookie covers every path of the domain and its subdomains.
                    val cookie: String = ("dm-euconsent-v2=" + URLEncoder.encode(
                        iabTCString,
                        "UTF-8"
                    ).toString() + "; max-age=" + TTL + "; path=/; domain=.dailymotion.com")
                    CookieManager.getInstance().setCookie(".dailymotion.com", cookie)
                } catch (e: Exception) {
                    Logger2.error()
                }
            }
        }
        Logger.info("create player video=$video, options=$options")
        // The cookie and the listener are both set up before loadVideo, so events from the first
        // load reach onEventReceived.
        videoPlayer.setEventListener(this)
        // Web contents debugging is switched on only at the FULL log level.
        videoPlayer.setIsWebContentsDebuggingEnabled(Logger.level == LogLevel.FULL)
        loadVideo()
        if (options.directInFullScreen) {
            // doOnAttach delays the fullscreen switch until the view is attached to a window, and
            // runs it at once if the view already is.
            view.doOnAttach { updateUISystemFullscreen(true) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the web view only when there is a saved bundle, matching
            // onSaveInstanceState.
            videoPlayer.restoreState(savedInstanceState)
        }
    }

    override fun pauseContent() {
        videoPlayer.d("pause")
    }

    override fun playContent() {
        videoPlayer.d("play")
    }

    override fun playVideo(video: VideoData, options: VideoPlayerOptions) {
        // The same video with the same options does nothing, so repeated calls do not restart
        // playback.
        if (this.video == video && this.options == options) {
            Logger.info("video=$video is already set. Ignore it")
        } else {
            Logger.info("playVideo for video=$video with options=$options")
            this.currentVideo = video
            this.currentOptions = options
            // The new pair is also written into the fragment arguments under extra_video and
            // extra_options.
            arguments?.let {
                it.putParcelable("extra_video", video)
                it.putParcelable("extra_options", options)
            }
            // Pauses the current content before loading the new one.
            videoPlayer.d("pause")
            loadVideo()
        }
    }

    fun showMediaController(alwaysShowing: Boolean) {
        videoPlayer.d("controls", true)
    }

    override fun updateUISystemFullscreen(requestUIFullscreen: Boolean) {
        super.updateUISystemFullscreen(requestUIFullscreen)
        // Keeps the player's fullscreen button in step with the requested state after the base
        // class has applied the system UI change.
        videoPlayer.setFullscreenButton(requestUIFullscreen)
    }
}
