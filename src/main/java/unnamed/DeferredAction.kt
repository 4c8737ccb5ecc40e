package unnamed

import com.telsanex.avengers.news.detail.item.NewsDetailFragment

/**
 * Work put off until first asked for, by kind: 22 gives the address an article page's ads are
 * targeted with (the article's address, resolved by the ads).
 */
class DeferredAction(private val kind: Int, private val target: Any, private val payload: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> ((target as NewsDetailFragment).adsProvider as AdsManager).resolveUrl((payload as HtmlNewsDetail).newsDetail.news.url)
        else -> throw IllegalArgumentException("No deferred action of kind $kind")
    }
}
