package unnamed

import com.telsanex.data.model.news.NewsItem

typealias PagingData = androidx.paging.PagingData<NewsItem>
