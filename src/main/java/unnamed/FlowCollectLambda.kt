package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending block that collects the owner's upstream into the given collector; it ignores the
 * scope it receives.
 */
class FlowCollectLambda(
    private val owner: FlowOwner,
    private val collector: FlowCollector<Object>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Delegates to the owner's upstream flow, forwarding items to the collector
        return owner.upstream.collect(collector)
    }
}
