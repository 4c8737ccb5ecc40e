/*
 * Binds the kiosk brand layout. inflate inflates it into the parent, looks up the empty-state view
 * and the list by id, and wraps them with the root, binding the empty state through
 * EmptyStateBinding. If either view is missing, it throws instead.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telsanex.caminteresse.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

class FragmentKioskBrandBinding(
    private val rootView: FrameLayout,
    val emptyState: EmptyStateBinding,
    val list: RecyclerEmptyView
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKioskBrandBinding {
            val view = inflater.inflate(R.layout.fragment_kiosk_brand, parent, attachToParent)
            // id always holds the view being looked up, so the exception names the first one not
            // found by its resource name.
            var id = R.id.emptyState
            val emptyState = ViewBindings.findChildViewById<android.view.View>(view, id)
            if (emptyState != null) {
                id = R.id.list
                val list = ViewBindings.findChildViewById<RecyclerEmptyView>(view, id)
                if (list != null) {
                    return FragmentKioskBrandBinding(view as FrameLayout, EmptyStateBinding.bind(emptyState), list)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
