package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * Base of the paged news list of one tag ([tagValue]). The tag screen is reported once, on the
 * first page delivered to [submitNews].
 */
abstract class NewsOfTagBase : AbstractNewsListFragment<SearchNewsAdapter>() {

    var screenTrackingPending = true

    abstract val emptyMessageRes: Int

    abstract val emptyMessage: Lazy<String>

    abstract val tagValue: Tag

    abstract fun onNewsClick(sharedElements: Array<SharedElementPair>, news: NewsItem)

    final override fun openNewsItem(sharedElements: Array<SharedElement>, news: NewsItem) =
        onNewsClick(sharedElements, news)

    override fun getSpanCount(): Int = 1

    override fun createListAdapter(context: Context): SearchNewsAdapter = SearchNewsAdapter(context, this, tagValue)

    fun requireAdapter(): SearchNewsAdapter = listAdapter

    fun tracker(): AnalyticsTracker = trackingHelper

    override fun reloadData() {
        requireAdapter().refresh()
    }

    fun submitNews(pagingData: PagingData) {
        requireAdapter().submitData(lifecycle, pagingData)
        if (screenTrackingPending) {
            val context = context
            if (context != null) {
                val bundle = bundleOf("screen_type" to "tag_page")
                bundle.putString("content_title", tagValue.name)
                tracker().trackScreenView(PageContainer(null, ScreenEvent(bundle, context)))
            }
            screenTrackingPending = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.emptyState.title.text = emptyMessage.value
    }
}
