package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the slideshow page; without a url the view stays blank.
 */
@Composable
fun SlideshowScreen(viewModel: SlideshowViewModel, @Suppress("UNUSED_PARAMETER") recommendationListener: RecommendationClicked?) {
    AndroidView(factory = { context ->
        WebView(context).apply {
            webViewClient = WebViewClient()
            viewModel.url?.let { loadUrl(it) }
        }
    })
}
