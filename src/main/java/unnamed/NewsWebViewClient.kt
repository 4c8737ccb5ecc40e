package unnamed

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the article's body in place: a tapped link opens through [deeplinkHandler]. */
class NewsWebViewClient(private val context: Context, private val deeplinkHandler: NewsDeeplinkHandler) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        deeplinkHandler.open(context, request.url)
        return true
    }
}
