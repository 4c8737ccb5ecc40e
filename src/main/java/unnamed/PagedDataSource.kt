package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.telsanex.data.model.news.NewsItem
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Fills the local news store from the API as the list is scrolled: a refresh loads page 0 again,
 * an append loads the page after the cursor of the last news shown; nothing is prepended.
 * [loadPage] answers whether the last page was reached.
 */
@OptIn(ExperimentalPagingApi::class)
abstract class PagedDataSource : RemoteMediator<Int, NewsItem>() {

    abstract fun loadPage(refresh: Boolean, currentPage: Int, nextToken: String?, continuation: PageContinuation): Any?

    override suspend fun load(loadType: LoadType, state: PagingState<Int, NewsItem>): MediatorResult {
        val refresh = loadType == LoadType.REFRESH
        if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
        val nextToken = if (refresh) null else state.lastItemOrNull()?.cursor
            ?: return MediatorResult.Success(endOfPaginationReached = true)
        val currentPage = if (refresh) 0 else state.pages.size
        return try {
            val end = suspendCoroutineUninterceptedOrReturn<Any?> { loadPage(refresh, currentPage, nextToken, it) }
            MediatorResult.Success(endOfPaginationReached = end as Boolean)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
