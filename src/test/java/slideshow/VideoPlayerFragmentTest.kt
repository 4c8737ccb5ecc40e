/*
 * Drives `VideoPlayerFragment` straight through `onEventReceived` and reads its state holders
 * (`playbackState`, `adState`, `uiEvents`) to check how player events map to state. `start()` adds
 * the fragment, with its video in the arguments, to a real activity through `commitNow`, so it is
 * attached before any event arrives. The first test walks through end, waiting, fullscreen and
 * error events in one sequence. The second pauses the activity so that a play event is held in
 * `pendingPlay` until the lifecycle resumes.
 */
package slideshow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.telsanex.youpub.dm_web_player.VideoPlayerFragment
import com.telsanex.youpub.player.VideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ErrorEvent
import unnamed.FullscreenOffEvent
import unnamed.FullscreenOnEvent
import unnamed.FullscreenRequestEvent
import unnamed.PlayEvent
import unnamed.PlaybackEvent
import unnamed.PlayerError
import unnamed.VideoEndEvent
import unnamed.VideoProvider
import unnamed.WaitingEvent

@RunWith(RobolectricTestRunner::class)
class VideoPlayerFragmentTest {

    private fun start(): Pair<org.robolectric.android.controller.ActivityController<FragmentActivity>, VideoPlayerFragment> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = VideoPlayerFragment().apply {
            // The video goes into the arguments under "extra_video" before the fragment is added.
            arguments = Bundle().apply { putParcelable("extra_video", VideoData("x1", VideoProvider.Dailymotion)) }
        }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "video_fragment").commitNow()
        return controller to fragment
    }

    @Test
    fun playerEventsUpdateStatesAndFullscreen() {
        val (_, fragment) = start()
        fragment.onEventReceived(VideoEndEvent())
        assertEquals(PlaybackEvent.COMPLETED, fragment.playbackState.value)
        fragment.onEventReceived(WaitingEvent("waiting"))
        // A waiting event changes `adState`, not `playbackState`, to `PAUSED`.
        assertEquals(PlaybackEvent.PAUSED, fragment.adState.value)

        fragment.onEventReceived(FullscreenRequestEvent())
        assertTrue(fragment.isFullScreen)
        // `FullscreenOnEvent.EVENT` is one shared instance, so `assertSame` checks that the
        // fragment emitted that exact object.
        assertSame(FullscreenOnEvent.EVENT, fragment.uiEvents.value)
        // Back leaves fullscreen first, when the player was not opened in fullscreen.
        assertTrue(fragment.onBackPressed())
        assertFalse(fragment.isFullScreen)
        assertSame(FullscreenOffEvent.EVENT, fragment.uiEvents.value)

        fragment.onEventReceived(ErrorEvent("403", "Forbidden", "geo"))
        // An error reaches `uiEvents` as a `PlayerError` built from the event's three strings; the
        // assertion compares it by equality.
        assertEquals(PlayerError("403", "Forbidden", "geo"), fragment.uiEvents.value)
    }

    @Test
    fun playWhileNotResumedWaitsForResume() {
        val (controller, fragment) = start()
        controller.pause()
        fragment.onEventReceived(PlayEvent())
        assertTrue(fragment.pendingPlay)
        controller.resume()
        // Running the main looper after resume lets the held play go through before the flag is
        // checked.
        ShadowLooper.idleMainLooper()
        assertFalse(fragment.pendingPlay)
    }
}
