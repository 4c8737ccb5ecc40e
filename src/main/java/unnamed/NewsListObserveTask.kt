package unnamed

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the list's pull-to-refresh spinner while its first page loads. */
class NewsListObserveTask(
    private val fragment: NewsListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.listAdapter.pagingHelper.differ.loadStateFlow.collect { states ->
            NewsListFragment.requireBinding(fragment).swipeRefreshLayout.isRefreshing = states.refresh is LoadState.Loading
        }
    }
}
