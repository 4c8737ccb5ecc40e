/*
 * Binds the news list layout's views by id into typed fields. inflate inflates
 * fragment_news_list_news without attaching it to the parent, then hands the root to bind. bind
 * throws with the missing view's resource name when a required view is absent. The loading bar's
 * spinner is shown and hidden through ViewExtensions.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.telsanex.caminteresse.R
import com.telsanex.recyclerviewtoolbox.RecyclerEmptyView

/** Binding of a news list screen: a refreshable list with an empty state and a loading bar that says what loads. */
class BookmarkBinding(
    private val rootView: FrameLayout,
    val emptyState: EmptyStateBinding,
    val recyclerView: RecyclerEmptyView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val loadingBar: LoadingBar
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    /**
     * Another name for swipeRefreshLayout; both return the same view.
     */
    val swipeRefresh: SwipeRefreshLayout
        get() = swipeRefreshLayout

    class LoadingBar(val progressView: Progress, val messageView: TextView)

    class Progress(private val bar: ProgressBar) {
        fun startLoading() = ViewExtensions.show(bar)

        fun stopLoading() = ViewExtensions.hide(bar)
    }

    companion object {
        /**
         * The parent only supplies layout params; the view is not attached to it.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BookmarkBinding =
            bind(inflater.inflate(R.layout.fragment_news_list_news, parent, false))

        fun bind(view: View): BookmarkBinding {
            // id always holds the view being looked up, so the error names the first missing one.
            // With no recyclerView, the message names R.id.recyclerView.
            var id = R.id.emptyState
            val emptyState = ViewBindings.findChildViewById<View>(view, id)
            if (emptyState != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerEmptyView>(view, id)
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefreshLayout != null) {
                        // The loading bar and its children use requireViewById, which throws
                        // IllegalArgumentException, not the NullPointerException below.
                        val loadingBar = view.requireViewById<View>(R.id.loadingBar)
                        // The layout's root must be a FrameLayout; any other root throws
                        // ClassCastException here.
                        return BookmarkBinding(
                            view as FrameLayout,
                            EmptyStateBinding.bind(emptyState),
                            recyclerView,
                            swipeRefreshLayout,
                            LoadingBar(Progress(loadingBar.requireViewById(R.id.progressView)), loadingBar.requireViewById(R.id.messageView))
                        )
                    }
                }
            }
            // Reached only when one of the three findChildViewById lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
