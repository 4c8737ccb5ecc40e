/*
 * Looks up the progress bar and the message by id, and wraps the bar so that callers can show or
 * hide it.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telsanex.caminteresse.R

/** The loading part of an article page: a progress bar and its message. */
class NewsDetailLoadingBinding(private val rootView: View, val loadingLayout: LoadingLayout) : ViewBinding {
    override fun getRoot() = rootView

    class LoadingLayout(val progressView: ProgressView, val textMessage: TextView)

    class ProgressView(private val bar: ProgressBar) {
        fun showProgress() {
            bar.visibility = View.VISIBLE
        }

        fun hideProgress() {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            bar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * requireViewById throws if either id is missing under the view, so binding fails at once.
         */
        fun bind(view: View) = NewsDetailLoadingBinding(
            view,
            LoadingLayout(ProgressView(ViewCompat.requireViewById(view, R.id.progressView)), ViewCompat.requireViewById(view, R.id.textMessage)),
        )
    }
}
