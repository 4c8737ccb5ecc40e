package unnamed

import com.telsanex.data.model.news.NewsItem

typealias PageState = androidx.paging.PagingState<Any, NewsItem>
