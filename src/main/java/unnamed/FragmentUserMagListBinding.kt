/*
 * Holds views that are already made for the user magazine list: a container, an empty-state
 * binding, a list and a swipe-to-refresh layout, with a FrameLayout root; it inflates nothing
 * itself.
 */
package unnamed

import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

class FragmentUserMagListBinding(
    private val rootView: FrameLayout,
    val container: FrameLayout,
    val emptyState: EmptyStateBinding,
    val list: RecyclerEmptyView,
    val swipeToRefresh: SwipeRefreshLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView
}
