/*
 * Collects a pager's page events at most once; a second collection throws. It launches three tasks
 * in the scope, two of them sharing a new channel, and posts the current paging state to the hint
 * receiver. It then loads the initial page and launches a refresh unless REFRESH is already in
 * progress. Fetcher state is read only under the holder's lock.
 */
package unnamed

internal class PageEventCollector(private val pager: Pager) : suspend (ChannelSendScope) -> Unit {

    override suspend fun invoke(scope: ChannelSendScope) {
        // compareAndSet makes the once-only check atomic, so concurrent collectors cannot both
        // pass it.
        if (!pager.hasCollected.compareAndSet(false, true)) {
            throw IllegalStateException(
                "Attempt to collect twice from pageEventFlow, " +
                    "which is an illegal operation. Did you forget to call Flow<PagingData<*>>" +
                    ".cachedIn(coroutineScope)?"
            )
        }
        CoroutineLaunch.launchTask(scope, null, null, ScopeWatchTask(pager, scope, null), 3)
        val channel = PagingSupport.createChannel(0, null, 6)
        CoroutineLaunch.launchTask(scope, null, null, ChannelSendTask(pager, null, channel), 3)
        CoroutineLaunch.launchTask(scope, null, null, ChannelReceiveTask(pager, null, channel), 3)

        val hintReceiver = pager.state
        if (hintReceiver != null) {
            var pagingState = pager.pagingState
            // The cached paging state is used when present; otherwise it is computed under the
            // lock.
            if (pagingState == null) {
                val holder = pager.stateHolder
                val lock = holder.lock
                lock.lock(null)
                try {
                    pagingState = holder.fetcherState.currentPagingState(null)
                } finally {
                    lock.unlock(null)
                }
            }
            val receiver = hintReceiver as HintReceiverImpl
            receiver.executor.post(HintTask(25, receiver, pagingState))
        }

        pager.loadInitialPage()

        val holder = pager.stateHolder
        val lock = holder.lock
        lock.lock(null)
        val refreshState = try {
            holder.fetcherState.loadStates.get(PageLoadType.REFRESH)
        } finally {
            lock.unlock(null)
        }
        if (refreshState !is LoadInProgress) {
            Pager.launchRefresh(pager, scope)
        }
    }
}
