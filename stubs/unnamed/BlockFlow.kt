// Stands in for kotlinx.coroutines' SafeFlow (internal to the library), the flow that the flow { }
// builder makes of its block.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> BlockFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)
