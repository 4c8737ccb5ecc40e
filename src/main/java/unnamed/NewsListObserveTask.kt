package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the list's pull-to-refresh spinner and its loading bar while its first page loads. */
class NewsListObserveTask(
    private val fragment: NewsListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.listAdapter.pagingHelper.differ.loadStateFlow.collect { states ->
            SwitchLambda(4, NewsListFragment.requireBinding(fragment), fragment)(states.refresh)
        }
    }
}
