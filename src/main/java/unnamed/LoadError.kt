/*
 * Paging's error result for news pages keyed by Any, named LoadError.
 */
package unnamed

import com.telsanex.data.model.news.NewsItem

typealias LoadError = androidx.paging.PagingSource.LoadResult.Error<Any, NewsItem>
