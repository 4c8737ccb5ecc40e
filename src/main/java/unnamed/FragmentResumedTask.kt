package unnamed

import com.telsanex.avengers.kiosk.ui.MagFragment

class FragmentResumedTask(private val magFragment: MagFragment) {
    suspend fun run() {
        val viewLifecycleOwner: u35 = magFragment.viewLifecycleOwner
        // Tied to the view lifecycle owner, so it follows the view, not the fragment.
        va4.Q0(viewLifecycleOwner, k35.RESUMED, ResumeBlock(magFragment, null))
    }
}
