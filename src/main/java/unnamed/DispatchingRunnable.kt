package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The player fragment runnables, by kind: 6 adds a new player fragment into the container under
 * the observer's tag, 26 takes a paused player fragment out of its manager.
 */
class DispatchingRunnable(
    private val fragmentManager: FragmentManager,
    private val fragment: Fragment,
    private val observer: VideoFragmentObserver,
    private val container: ViewGroup?,
    private val kind: Int,
) : Runnable {

    constructor(fragment: Fragment, fragmentManager: FragmentManager, observer: VideoFragmentObserver, kind: Int) :
        this(fragmentManager, fragment, observer, null, kind)

    override fun run() {
        when (kind) {
            6 -> fragmentManager.beginTransaction()
                .add(container!!.id, fragment, "video_fragment" + observer.tag)
                .commitAllowingStateLoss()
            else -> fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
