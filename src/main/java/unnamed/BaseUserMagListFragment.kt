/*
 * A base fragment that binds a list screen made of an empty-state block, a RecyclerEmptyView list
 * and a swipe-to-refresh layout. createBinding looks each view up by hand and builds the binding.
 * onViewCreated then hands the empty state to the list, adds a divider and sets the title that
 * subclasses supply through getTitleResId. onDestroyView detaches the list's adapter before the
 * view goes away.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telsanex.caminteresse.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

abstract class BaseUserMagListFragment : BaseBindingFragment<FragmentUserMagListBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserMagListBinding {
        // The fragment's own layoutInflater is used, not the inflater parameter, and the view is
        // not attached to the container.
        val view = layoutInflater.inflate(R.layout.fragment_user_mag_list, container, false)
        val root = view as FrameLayout
        // Id of the view reported as missing when a lookup fails
        var missingId = R.id.emptyState
        val emptyStateView = ViewUtils.findChildViewById(view, R.id.emptyState)
        if (emptyStateView != null) {
            val emptyState = EmptyStateBinding.bind(emptyStateView)
            // missingId moves forward before each lookup, so the exception names the first
            // required view that was not found.
            missingId = android.R.id.list
            val list = ViewUtils.findChildViewById(view, android.R.id.list) as RecyclerEmptyView?
            if (list != null) {
                missingId = R.id.swipeToRefresh
                val swipeToRefresh = ViewUtils.findChildViewById(view, R.id.swipeToRefresh) as SwipeRefreshLayout?
                if (swipeToRefresh != null) {
                    return FragmentUserMagListBinding(root, root, emptyState, list, swipeToRefresh)
                }
            }
        }
        // Example: if the list is absent, the message reports the resource name of
        // android.R.id.list.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    abstract fun getTitleResId(): Int

    override fun onDestroyView() {
        // The adapter is cleared before super runs. The !! throws if the binding is already null
        // here.
        binding!!.list.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            list.apply {
                val emptyView: LinearLayout = emptyState.emptyView
                // The empty-state layout's emptyView is handed to the list.
                setEmptyView(emptyView)
                addItemDecoration(ListDividerDecoration(view.context))
            }
            // Pull-to-refresh stays disabled on this screen.
            swipeToRefresh.isEnabled = false
            emptyState.apply {
                // Each time a view is created, the progress indicator is reset and the title comes
                // from the subclass.
                progress.reset()
                title.setText(getTitleResId())
            }
        }
    }
}
