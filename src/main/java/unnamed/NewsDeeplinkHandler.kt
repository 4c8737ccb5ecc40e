package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telsanex.avengers.news.detail.NewsDetailActivity

/**
 * Opens a link of an article's body: a page of the brand's site ([siteUrl]) in the app's article
 * screen, by its address; any other in the browser.
 */
class NewsDeeplinkHandler(private val siteUrl: String) {
    fun open(context: Context, url: Uri) {
        val intent = if (url.host != null && url.host == Uri.parse(siteUrl).host) {
            Intent(context, NewsDetailActivity::class.java).putExtra("articleUrl", url.toString())
        } else {
            Intent(Intent.ACTION_VIEW, url)
        }
        context.startActivity(intent)
    }
}
