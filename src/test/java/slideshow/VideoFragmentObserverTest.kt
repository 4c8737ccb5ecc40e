/*
 * Checks, under Robolectric, that `VideoFragmentObserver.onDestroy` pauses only the fragment
 * tagged "video_fragment" followed by the observer's tag. It must do so once even when called
 * twice, and afterwards its fragment manager reference must be cleared. `Player` fragments count
 * their pauses so the test can see which one was reached.
 */
package slideshow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PausableContent
import unnamed.VideoFragmentObserver

@RunWith(RobolectricTestRunner::class)
class VideoFragmentObserverTest {

    /**
     * Counts `pauseContent` calls, so the test sees both which fragment was paused and how many
     * times.
     */
    class Player : Fragment(), PausableContent {
        var pauses = 0
        override fun pauseContent() {
            pauses++
        }
    }

    @Test
    fun destroyPausesTheTaggedPlayerOnceThenForgetsTheManager() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val player = Player()
        // A second candidate under another suffix; its zero pauses show that only the exact tag
        // built from "x1" is matched.
        val other = Player()
        activity.supportFragmentManager.beginTransaction()
            .add(player, "video_fragmentx1")
            .add(other, "video_fragmentnull")
            .commitNow()
        val observer = VideoFragmentObserver().apply {
            fragmentRef = WeakReference(activity.supportFragmentManager)
            tag = "x1"
        }

        observer.onDestroy(activity)
        // The second call finds the reference already cleared, so it causes no second pause.
        observer.onDestroy(activity)

        assertEquals(1, player.pauses)
        assertEquals(0, other.pauses)
        assertNull(observer.fragmentRef!!.get())
    }
}
