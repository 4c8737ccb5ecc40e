/*
 * A list view holder that hands news binding to an inner binder and passes click, tag and open
 * callbacks on to the listener. The listener must be a HomeFragment, or each callback's cast
 * throws.
 */
package unnamed

import android.view.View
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

class NewsItemViewHolder(
    view: View,
    private val listener: HomeActions,
) : BaseViewHolder(view), NewsItemListener {

    private val newsBinder = NewsItemViewHolder2(view, this, null)

    override fun onNewsClicked(news: NewsItem) {
        (listener as HomeFragment).onNewsClicked(news)
    }

    override fun bind(previous: Any?, current: Any?) {
        // If current or its item is null, null is passed to the inner binder.
        val newsItem = (current as BindData?)?.item
        newsBinder.bind(newsItem)
    }

    override fun onTagClicked(tag: Tag) {
        (listener as HomeFragment).onTagClicked(tag)
    }

    override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) {
        // The position comes from the holder's bound data and falls back to 0 when that data is
        // null.
        val bindData = data as BindData?
        (listener as HomeFragment).openNewsItem(sharedElements, news, bindData?.position ?: 0)
    }
}
