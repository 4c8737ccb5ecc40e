/*
 * Collects a flow of any element type into an untyped collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object DeviceStateFlow {
    suspend fun collectInto(flow: Flow<*>, collector: FlowCollector<Any?>) = flow.collect(collector)
}
