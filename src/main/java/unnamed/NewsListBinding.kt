package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** Binding of a news list with pull-to-refresh and a loading bar that says what loads. */
class NewsListBinding(private val rootView: View, val swipeRefresh: SwipeRefreshLayout, val loadingBar: LoadingBar) : ViewBinding {
    override fun getRoot(): View = rootView

    class LoadingBar(val progressView: Progress, val messageView: TextView)

    class Progress(private val bar: ProgressBar) {
        fun startLoading() = ViewExtensions.show(bar)

        fun stopLoading() = ViewExtensions.hide(bar)
    }
}
