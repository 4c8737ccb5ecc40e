/*
 * Passes the fragment's view lifecycle owner, the RESUMED state and a ResumeBlock for the fragment
 * to va4.Q0.
 */
package unnamed

import com.telsanex.avengers.kiosk.ui.MagFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class FragmentResumedTask(private val magFragment: MagFragment) {
    suspend fun run() {
        val viewLifecycleOwner: LifecycleOwner = magFragment.viewLifecycleOwner
        va4.Q0(viewLifecycleOwner, Lifecycle.State.RESUMED, ResumeBlock(magFragment, null))
    }
}
