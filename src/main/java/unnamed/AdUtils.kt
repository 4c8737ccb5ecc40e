package unnamed

import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.Continuation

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

    /** The screen's size in dp, as a full-screen ad takes it. */
    @JvmStatic
    fun getScreenAdSize(context: android.content.Context): AdSize2 {
        val metrics = context.resources.displayMetrics
        return AdSize2((metrics.widthPixels / metrics.density).toInt(), (metrics.heightPixels / metrics.density).toInt())
    }

    /** 1 for portrait, 2 for landscape (the bid request's orientation codes). */
    @JvmStatic
    fun getOrientation(context: android.content.Context): Int =
        if (context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 2 else 1

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /**
     * Resumes [continuation] with [value], or, when its job is already cancelled, with the
     * cancellation (after [onCancellation] sees it).
     */
    @JvmStatic
    fun resume(continuation: Continuation<Any?>, value: Any?, onCancellation: ((Throwable) -> Unit)?) {
        val cause = runCatching { continuation.context.ensureActive() }.exceptionOrNull()
        if (cause != null) {
            onCancellation?.invoke(cause)
            continuation.resumeWith(Result.failure(cause))
        } else {
            continuation.resumeWith(Result.success(value))
        }
    }
}
