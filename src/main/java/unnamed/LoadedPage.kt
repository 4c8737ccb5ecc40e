package unnamed

import com.telsanex.data.model.news.NewsItem

/**
 * Paging's page result of news items with Any keys, named LoadedPage.
 */
typealias LoadedPage = androidx.paging.PagingSource.LoadResult.Page<Any, NewsItem>
