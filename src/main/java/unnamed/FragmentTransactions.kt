package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import androidx.fragment.app.Fragment

object FragmentTransactions {
    fun userAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)

    /** Opens [url] in the browser from the article page's host; without an address nothing opens. */
    fun openUrl(listener: NewsListener, url: String?) {
        if (url == null) return
        (listener as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
