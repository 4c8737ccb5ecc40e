/*
 * Holds the steps run on the collector side of flows, deciding what reaches emit. Results are
 * forwarded, logged or turned into a stop signal for the caller, and single or combined values are
 * transformed before they are emitted.
 */
package unnamed

// Keeps the newer hint, or the one that takes priority for the load type
fun preferredHint(previous: ql3, current: ql3, loadType: p75): ql3 {
    val currentGeneration = current.a
    val previousGeneration = previous.a
    // A higher current generation always wins, and equal generations let lr0.h0 decide with the
    // load type; for example, generations 3 and 2 keep current, 2 and 2 depend on h0, and 1 and 2
    // keep previous.
    return if (currentGeneration > previousGeneration ||
        currentGeneration >= previousGeneration && lr0.h0(current.b, previous.b, loadType)
    ) current else previous
}

/**
 * Returns whether collecting should go on: false after a silent stop or end, or after a last
 * result (which is still emitted first), and true otherwise; general errors are printed, not
 * emitted.
 */
suspend fun q73<Any?>.collectItem(state: OperationCall, item: OperationResult): Boolean {
    if (item is SilentStopResult || item is SilentEndResult) {
        return false
    }
    if (item is LastResult) {
        emit(item)
        return false
    }
    if (item is GeneralErrorResult) {
        val params = "Received general error while executing operation ${state.operation.name()}: ${item.detail}"
        println(params)
    } else {
        emit(item)
    }
    return true
}

suspend fun q73<Any?>.emitItemFlow(source: ItemFlowSource, item: ItemState) {
    // Only active items observe the database row by id, passed with the repository's io dispatcher
    // to PagedDataSource.onContext and mapped through ItemMapper; inactive items use k37.Q(0)
    // instead.
    val flow = if (item.isActive) {
        val repository = source.repositories.itemRepository
        val id = item.id
        val values = PagedDataSource.onContext(
            PagedDataSource.asSourceFlow((repository.database as AppDatabase).itemDao.observe(id)),
            repository.dispatchers.io,
        )
        k37.q0(ItemMapper(source, null), values)
    } else {
        k37.Q(0)
    }
    k37.F(flow, this)
}

suspend fun q73<Any?>.emitTransformed(value: Any?, transform: suspend (Any?) -> Any?) {
    emit(transform(value))
}

/**
 * The array must hold at least three values, or indexing throws ArrayIndexOutOfBoundsException;
 * emitCombinedOfTwo needs at least two.
 */
suspend fun q73<Any?>.emitCombinedOfThree(values: Array<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?) {
    emit(transform(values[0], values[1], values[2]))
}

suspend fun q73<Any?>.emitCombinedOfTwo(values: Array<Any?>, transform: suspend (Any?, Any?) -> Any?) {
    emit(transform(values[0], values[1]))
}
