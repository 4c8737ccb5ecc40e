package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Posted after a player fragment was paused: takes the fragment out of its manager. The observer
 * and the kind are the arguments of the shared runnable this one was split from.
 */
class PauseFragmentRunnable(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    @Suppress("UNUSED_PARAMETER") observer: VideoFragmentObserver,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
