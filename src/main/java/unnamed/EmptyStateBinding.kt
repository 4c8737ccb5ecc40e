/*
 * View binding for the empty-state layout. bind finds the spinner and the title under a
 * LinearLayout root and returns all three together.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telsanex.caminteresse.R

class EmptyStateBinding(
    val emptyView: LinearLayout,
    val progress: EmptyStateProgressBar,
    val title: TextView
) : ViewBinding {

    override fun getRoot(): LinearLayout = emptyView

    val emptyContainer: LinearLayout
        get() = emptyView

    companion object {
        fun bind(view: View): EmptyStateBinding {
            // id always holds the last ID looked up, so the exception names the first view that is
            // missing. For example, if the spinner is present and the title is absent, the message
            // names emptyTitle.
            var id = R.id.emptyProgress
            val progress = ViewBindings.findChildViewById<EmptyStateProgressBar>(view, id)
            if (progress != null) {
                id = R.id.emptyTitle
                val title = ViewBindings.findChildViewById<TextView>(view, id)
                if (title != null) {
                    // The root must itself be a LinearLayout, or the cast throws
                    // ClassCastException.
                    return EmptyStateBinding(view as LinearLayout, progress, title)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
