package unnamed

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of an all-issues page: the issue grid and its loading indicator. */
class FragmentAllBinding(
    private val rootView: FrameLayout,
    val progressAllFrag: ProgressBar,
    val rvAll: RecyclerView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
