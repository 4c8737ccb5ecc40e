package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.telsanex.bliss.ui.reader.ReaderActivity
import java.lang.ref.WeakReference

/**
 * Keeps the reader's latest page fragment ([kind] 1) in its weak page reference, which the switch
 * between pages and articles uses.
 */
class ReaderFragmentCallback(private val activity: ReaderActivity, private val kind: Int) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        if (kind == 1 && fragment is ReaderPager) {
            activity.weakReaderRef = WeakReference(fragment)
        }
    }
}
