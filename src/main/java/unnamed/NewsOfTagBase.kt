package unnamed

import android.os.Bundle
import android.view.View
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * Base of the paged news list of one tag ([tagValue]), the [NewsListFragment] of that tag.
 */
abstract class NewsOfTagBase : NewsListFragment() {

    var screenTrackingPending = true

    abstract val emptyMessageRes: Int

    abstract val emptyMessage: Lazy<String>

    abstract val tagValue: Tag

    override val currentTag: Tag
        get() = tagValue

    abstract fun onNewsClick(sharedElements: Array<SharedElementPair>, news: NewsItem)

    final override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) =
        onNewsClick(sharedElements, news)

    override fun getSpanCount(): Int = 1

    fun requireAdapter(): TaggedNewsAdapter = listAdapter

    fun tracker(): AnalyticsTracker = trackingHelper

    /** Hands the page to the list; the tag screen is reported on the first one. */
    fun submitNews(pagingData: PagingData) = DispatchingCallback(this, 7)(pagingData)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.emptyState.title.text = emptyMessage.value
    }
}
