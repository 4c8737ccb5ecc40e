// Stands in for the obfuscated collector lambda of kotlinx-coroutines' combineInternal: each value
// goes to the completion (the batch's result channel) with the index of its flow, then it yields.
package unnamed

import kotlinx.coroutines.yield

class LoaderArgs(
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") arity: Int,
    private val completion: Completion,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        completion.send(IndexedValue(index, value))
        yield()
    }
}
