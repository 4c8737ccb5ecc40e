package unnamed

import com.telsanex.data.model.news.NewsItem

/** A Paging 3 source of news, keyed by the cursor of the last item loaded. */
typealias NewsPagingSource = androidx.paging.PagingSource<Any, NewsItem>
