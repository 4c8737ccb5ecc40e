package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telsanex.caminteresse.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

/** Binding of a news list screen: a refreshable list with an empty state. */
class BookmarkBinding(
    private val rootView: FrameLayout,
    val emptyState: EmptyStateBinding,
    val recyclerView: RecyclerEmptyView,
    val swipeRefreshLayout: SwipeRefreshLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BookmarkBinding =
            bind(inflater.inflate(R.layout.fragment_news_list_news, parent, false))

        fun bind(view: View): BookmarkBinding {
            var id = R.id.emptyState
            val emptyState = ViewBindings.findChildViewById<View>(view, id)
            if (emptyState != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerEmptyView>(view, id)
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefreshLayout != null) {
                        return BookmarkBinding(
                            view as FrameLayout,
                            EmptyStateBinding.bind(emptyState),
                            recyclerView,
                            swipeRefreshLayout
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
