/*
 * Runs one of many small UI actions, picked by taskId, against a single target object. Each case
 * casts target to the type it expects, so a mismatched pair fails with ClassCastException. The
 * cases cover video playback and surface setup, a countdown that reveals a close button, exposure
 * reporting, MRAID ad view orientation, size and re-rendering, web view bridge registration and
 * teardown, and overlay and end-card visibility. Shared player and countdown state is changed only
 * while holding that object's lock.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.media.MediaPlayer
import android.os.IBinder
import android.os.PowerManager
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.telsanex.caminteresse.R
import com.rd.PageIndicatorView
import kotlin.math.ceil
import kotlin.math.min

class ViewTaskRunner(val target: Any, val taskId: Int) : Runnable {

    /** Advances the countdown by one tick and reveals the close button once it has run out. */
    private fun tickCountdown() {
        // Locking on the countdown view keeps concurrent ticks from interleaving their updates to
        // its time fields.
        val countdown = (target as ObjectBox).boxed as CountdownView
        synchronized(countdown) {
            // A null timer means there is no active countdown, so the tick does nothing.
            if (countdown.timer != null) {
                if (countdown.running) {
                    val now = System.currentTimeMillis()
                    // Each tick removes at most 250 ms. Example: remaining 3000 ms and a 400 ms
                    // gap since the last tick gives 2750 ms, so a long stall cannot skip the
                    // countdown ahead.
                    val elapsed = min(250L, now - countdown.lastTickTime)
                    countdown.lastTickTime = now
                    countdown.remainingMillis -= elapsed
                }
                // At zero or below, a visible counter text is hidden; otherwise the whole
                // countdown view fades in. Either way the close button is shown and the timer is
                // cancelled.
                if (countdown.remainingMillis <= 0L) {
                    if (countdown.counterText.visibility == View.VISIBLE) {
                        countdown.counterText.visibility = View.INVISIBLE
                    } else {
                        val fadeIn: Animation = countdown.fadeInAnimation
                        // -1 is Animation.START_ON_FIRST_FRAME, so the fade starts on the next
                        // frame drawn.
                        fadeIn.setStartTime(-1L)
                        countdown.setAnimation(fadeIn)
                        countdown.visibility = View.VISIBLE
                    }
                    countdown.closeButton.visibility = View.VISIBLE
                    countdown.timer.cancel()
                } else {
                    // Rounds up to whole seconds: 2750 ms shows "3" and 1 ms shows "1", so "0"
                    // never appears.
                    countdown.counterText.setText("" + ceil(countdown.remainingMillis / 1000.0).toInt())
                }
            }
        }
    }

    /** Pauses the video if it is playing, then refreshes the player. */
    private fun pauseIfPlaying() {
        val player = (target as PauseTask).player
        synchronized(player.lock) {
            // Pauses only when a state exists, it is playing, and the user has not already paused
            // it.
            if (player.state != null && player.state.playing && !player.pausedByUser) {
                player.videoView.setPlaybackState(1)
                if (player.eventListener != null) {
                    player.eventListener.onEvent(VideoPlayerEvent.PAUSE)
                }
            }
        }
        // The controls are refreshed after the lock is released, whether or not a pause happened.
        player.updateControls()
    }

    override fun run() {
        when (taskId) {

            0 -> with(((target as ObjectBox).boxed as PlayerHandle).player as PlaybackController) {
                onUpdate()
            }
            1 -> with((target as ObjectSlot).item as PlaybackView) {
                onTick()
            }
            2 -> {
                target as VideoCallbacks
                throw NullPointerException()
            }
            3 -> ((target as ViewTaskRunner).target as ObjectSlot).item as VideoPlayerState
            4 -> {
                val slot = target as ObjectSlot
                val playerState = slot.item as VideoPlayerState
                val mediaPlayer: MediaPlayer? = playerState.mediaPlayer
                // The position is saved only when a media player exists.
                if (mediaPlayer != null) {
                    playerState.position = mediaPlayer.currentPosition
                }
                slot.item as VideoPlayerState
                throw NullPointerException()
            }
            5 -> {
                target as VideoCallbacks
                throw NullPointerException()
            }
            6 -> {
                target as VideoCallbacks
                throw NullPointerException()
            }
            7 -> target as AdEventSink
            8 -> with((target as View)) {
                setVisibility(View.INVISIBLE)
            }
            9 -> with((target as DeferredAction)) {
                invoke()
            }
            10 -> with((target as PageIndicatorView)) {
                a.i()
                animate().cancel()
                // Any running animation is cancelled first so the 250 ms fade to transparent does
                // not compete with it.
                animate().alpha(0.0f).setDuration(250L)
            }
            11 -> with((target as MraidEventTask).controller.adView) {
                onExposureChange(ExposureInfo(1.0, true))
            }
            12 -> with(((target as ControllerTask).controller as MraidController).adView) {
                onExposureChange(ExposureInfo(1.0, true))
            }
            13 -> with((target as ExposureTracker)) {
                // The listener hears only the first value or a value that differs by equals;
                // lastExposure is updated every time.
                val currentExposure = computeExposure()
                val previousExposure = lastExposure
                if (previousExposure == null || currentExposure != previousExposure) {
                    listener?.onExposureChange(currentExposure)
                }
                lastExposure = currentExposure
            }
            14 -> with((target as ObjectBox).boxed as ExposureTracker) {
                // Same as case 13, but for a tracker held inside an ObjectBox.
                val currentExposure = computeExposure()
                val previousExposure = lastExposure
                if (previousExposure == null || currentExposure != previousExposure) {
                    listener?.onExposureChange(currentExposure)
                }
                lastExposure = currentExposure
            }
            15 -> {
                val task = target as AdDisplayTask
                val windowToken: IBinder? = task.adView.windowToken
                LogProvider.get().logDebug("aj8", "rootView IBinder:$windowToken")
                // A null window token means the ad view is not attached to a window, so nothing is
                // re-rendered.
                if (windowToken != null) {
                    val context: Context? = task.adView.context
                    // Without a context the screen and lock checks are skipped and rendering
                    // continues.
                    if (context != null) {
                        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // Skip while the screen is off or locked
                        if (!powerManager.isScreenOn || keyguardManager.inKeyguardRestrictedInputMode()) {
                            return
                        }
                    }
                    // Re-renders only when the ad view is neither expanded nor in the MRAID
                    // "resized" state.
                    if (!task.adView.isExpanded() && "resized" != task.adView.getMRAIDController().getState()) {
                        val adView = task.adView
                        val request = task.request
                        val element = request.payload as AdElement
                        val listener = task.listener
                        ArgumentChecks.check(request.extra)
                        adView.renderAdElement(element, listener, true)
                    }
                }
            }
            16 -> with((target as WebViewOwnerTask).owner) {
                primaryContainer.cleanUp()
                secondaryContainer.cleanUp()
            }
            17 -> {
                val holder = target as ViewRef
                val mraidController = (holder.view as AdViewManager).getMRAIDController()
                val orientation = ScreenUtils.getOrientation((holder.view as AdViewManager).context)
                // Acts only when the orientation has changed: it stores the new value and
                // refreshes the properties, posts MraidRunnable case 1 while resized, and notifies
                // the page unless its state is "loading".
                if (orientation != mraidController.orientation) {
                    LogProvider.get().logDebug("yk8", "onOrientationChange(\"$orientation\")")
                    mraidController.orientation = orientation
                    mraidController.refreshProperties()
                    val resized = "resized" == mraidController.currentState
                    val adView = mraidController.adView
                    if (resized) {
                        adView.post(MraidRunnable(mraidController, 1))
                    }
                    if ("loading" != mraidController.currentState) {
                        // The typeof guard keeps pages without an mraid object from raising an
                        // error.
                        adView.injectJavaScript(
                            "if (typeof mraid != 'undefined') mraid.fireOrientationChangeEvent(\"" +
                                mraidController.orientation + "\")"
                        )
                    }
                }
                val resizer = (holder.view as AdViewManager).overlayManager.resizeHelper
                if (resizer != null && resizer.closeArea != null) {
                    // computeFrame must run first, because the layout params and close-area size
                    // are copied from the width, height, left and top it produces.
                    resizer.computeFrame()
                    val layoutParams = resizer.container.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.width = resizer.width
                    layoutParams.height = resizer.height
                    layoutParams.setMargins(resizer.left, resizer.top, 0, 0)
                    val closeArea = resizer.closeArea
                    val width = resizer.width
                    closeArea.frameHeight = resizer.height
                    closeArea.frameWidth = width
                    closeArea.post(ResizeTask(closeArea, 0, 0, 1))
                }
            }
            18 -> with((target as SizeTask).adView) {
                // Reports the view's current width and height to the MRAID controller.
                getMRAIDController().updateSize(width, height)
            }
            19 -> {
                val task = target as WebViewOwnerTask
                try {
                    // Pauses the web view reflectively before it is blanked
                    Class.forName("android.webkit.WebView").getMethod("onPause")
                        .invoke(task.owner.primaryContainer.getChildAt(0))
                } catch (e: Exception) {
                    // ignored
                }
                val container = task.owner.primaryContainer
                container.released = true
                container.innerWebView.loadUrl("about:blank")
            }
            20 -> with((target as MraidBridges)) {
                // The same three interfaces are registered under the same names on both the main
                // and the secondary web view.
                adView.getWebView().registerInterface(bridge, "mraidbridge")
                adView.getWebView().registerInterface(sensor, "mraidsensor")
                adView.getWebView().registerInterface(video, "mraidvideo")
                adView.getSecondaryWebView().registerInterface(bridge, "mraidbridge")
                adView.getSecondaryWebView().registerInterface(sensor, "mraidsensor")
                adView.getSecondaryWebView().registerInterface(video, "mraidvideo")
            }
            21 -> with(((target as com.facebook.e0).d as MraidBridges).adView) {
                getWebView().setVisibility(View.VISIBLE)
            }
            22 -> with((target as CountdownView)) {
                val fadeIn: Animation = fadeInAnimation
                fadeIn.setStartTime(-1L)
                setAnimation(fadeIn)
                setVisibility(View.VISIBLE)
            }
            23 -> tickCountdown()
            24 -> with((target as PanelHolder).panel as AdOverlayView) {
                setVisibility(View.VISIBLE)
            }
            25 -> with((target as OverlayTask).holder.panel as AdOverlayView) {
                activate()
            }
            26 -> with((target as PlayerControls)) {
                controlBar.setVisibility(if (showControls) View.VISIBLE else View.GONE)
                // The overlay button shows only when controls are shown, allowed, not suppressed
                // and not blocked; any one of these conditions hides it.
                val hidden = suppressed || !showControls || !allowed || isBlocked()
                overlayButton.setVisibility(if (hidden) View.GONE else View.VISIBLE)
            }
            27 -> pauseIfPlaying()
            28 -> {
                val player = (target as SurfaceTask).player
                synchronized(player.lock) {
                    // The surface frame is built only when a video surface exists.
                    if (player.videoSurface != null) {
                        player.surfaceFrame = FrameLayout(player.context)
                        player.surfaceFrame.setBackgroundColor(-16777216)
                        player.surfaceFrame.addView(
                            player.videoSurface,
                            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                        )
                        // Index 0 puts the frame first among rootLayout's children, so it is drawn
                        // beneath the others.
                        player.rootLayout.addView(player.surfaceFrame, 0)
                    }
                }
            }
            else -> {
                // Any taskId outside 0 to 28 lands here and is treated as an end-card task.
                val layout = (target as EndCardTask).host as RewardedVideoLayout
                layout.setVisibility(View.INVISIBLE)
                // The id, the web view visibility and the close button are set only when the end
                // card has a web view.
                if (layout.endCardView.getWebView() != null) {
                    layout.endCardView.getWebView().setId(R.id.sas_rewarded_video_endcard_webview)
                    layout.endCardView.getWebView().setVisibility(View.VISIBLE)
                    layout.endCardView.getCloseButton().setShown(true)
                }
            }
        }
    }
}
