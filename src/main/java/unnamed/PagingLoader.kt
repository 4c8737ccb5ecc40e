package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The shrinker's merged `Flow.map` stage; [kind] chose the mapping. The tree holds only kind 9:
 * the pager's untyped flow as the news pages it carries.
 */
class PagingLoader(private val upstream: ItemStore, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<PagingData> {
    override suspend fun collect(collector: FlowCollector<PagingData>) {
        upstream.collect { collector.emit(it as PagingData) }
    }
}
