/*
 * Pauses or removes a video fragment, found by "video_fragment" plus tag, in a weakly held
 * FragmentManager. Follow-up work is posted to a lazily created main-thread Handler. When the
 * owner is destroyed, it pauses the video and then clears the reference, so later calls find
 * nothing. Other lifecycle callbacks do nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

class VideoFragmentObserver() : LifecycleObserver, ViewLifecycleListener {
    var fragmentRef: WeakReference<FragmentManager>? = null
    var tag: String? = null

    /**
     * The Handler is only built on first use, in pauseVideo or removeCurrentPlayer.
     */
    val handler = lazy { Handler(Looper.getMainLooper()) }

    fun pauseVideo() {
        fragmentRef?.get()?.run {
            // A null tag gives the name "video_fragmentnull" through string concatenation.
            val frag = findFragmentByTag(
                "video_fragment"+tag
            )
            (frag as PausableContent?)?.pauseContent()
            // The content is paused immediately. The posted runnable runs later on the main
            // looper, only if a fragment was found.
            if(frag!=null) {
                handler.value.post(PauseFragmentRunnable(frag, this, this@VideoFragmentObserver, 26))
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pauseVideo()
        fragmentRef?.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /** Takes the player fragment under the current tag out of its manager, after what is already posted. */
    fun removeCurrentPlayer() {
        val manager = fragmentRef?.get() ?: return
        val frag = manager.findFragmentByTag("video_fragment" + tag) ?: return
        handler.value.post(DispatchingRunnable(frag, manager, this, 26))
    }
}
