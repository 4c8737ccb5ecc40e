package unnamed

import com.telsanex.data.model.news.NewsItem

typealias PageLoadResult = androidx.paging.PagingSource.LoadResult<Any, NewsItem>
