package unnamed

import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar

object AdUtils {

    /** The user's own choice, when there is one, wins over the saved flag from the server. */
    @JvmStatic
    fun checkSaved(content: NewsContent): Boolean = content.userSaved ?: content.saved

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = URLUtil.isNetworkUrl(url)

    /** A kiosk message in the app's style: its text on as many lines as it needs. */
    @JvmStatic
    fun applyStyle(snackbar: Snackbar) {
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = Int.MAX_VALUE
    }

    @JvmStatic
    fun findChildViewById(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)

    /** Stops the reader's article pages from paging on their own while the page pictures show. */
    @JvmStatic
    fun lockPagination(pagination: ReaderPagination?) {
        pagination?.locked = true
    }

    @JvmStatic
    fun unlockPagination(pagination: ReaderPagination?) {
        pagination?.locked = false
    }
}
