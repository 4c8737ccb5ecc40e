/*
 * Exposes a paged flow of news for one tag. The repository and tag feed both a feed source and a
 * paging factory, which a pager combines with the paging settings. The pager's flow is wrapped in
 * a PagingLoader, cached in the view model's scope and converted with
 * AnalyticsDebugLog.toNewsFlow.
 */
package unnamed

import com.telsanex.data.model.news.Tag

class TagNewsViewModel(
        newsRepository: NewsRepository,
        pagedListConfig: PagingSettings,
        tag: Tag
) : BaseViewModel() {
    val pagedNews: PagedNewsFlow
    init {
        // The repository must be a NewsRepositoryImpl, and any other implementation fails this
        // cast at construction.
        val newsRepositoryImpl0 = newsRepository as NewsRepositoryImpl
        val newsFeedSource1 = NewsFeedSource(
                newsRepositoryImpl0,
                tag
        )
        val newsPagingFactory2 = NewsPagingFactory(
                24,
                newsRepositoryImpl0,
                tag
        )
        val pager3 = NewsPager(
                pagedListConfig,
                newsFeedSource1,
                newsPagingFactory2
        )
        val newsFlow = pager3.flow as ItemStore
        val pagingLoader = PagingLoader(
                newsFlow,
                9
        )
        val scope = CoroutineScopes.viewModelScope(
                this
        )
        pagedNews = AnalyticsDebugLog.toNewsFlow(
                CoroutineScopes.cacheIn(
                        pagingLoader,
                        scope
                )
        )
    }
}
