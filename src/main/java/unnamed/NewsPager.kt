package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingSource
import com.telsanex.data.model.news.NewsItem

/** The pages of the stored news that [pagingSourceFactory] reads, kept filled by [remoteSource]. */
@OptIn(ExperimentalPagingApi::class)
class NewsPager(
    config: PagingSettings,
    remoteSource: PagedDataSource,
    pagingSourceFactory: () -> PagingSource<Int, NewsItem>
) {
    val flow = Pager(config, null, remoteSource, pagingSourceFactory).flow
}
