package unnamed

import android.content.Context
import android.webkit.WebSettings

object FragmentTransactions {
    fun userAgent(context: Context): String = WebSettings.getDefaultUserAgent(context)
}
