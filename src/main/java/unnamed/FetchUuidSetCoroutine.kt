package unnamed

suspend fun FlowCollector<Any>.fetchUuidSet(request: OperationRequest, store: StoreHolder, customScalarAdapters: CustomScalarAdapters, requestPerformer: InterceptorChain) {

    ContextElements.unwrap(request.executionContext.get(PendingUpdates.Key))

    // No pending data is available here, so the rollback branch below is never taken.
    val pendingData: PendingData? = null

    val collectedException = ValueRef<Throwable>()

    // Errors from the chain are stored in collectedException instead of ending collection early.
    val responses = CatchingFlow(requestPerformer.proceed(request), ErrorCatcher(collectedException, null, 6))

    val changedKeys = ValueRef<Set<String>>()

    val collectorState = ValueRef<Any>()

    responses.collect(ResponseCollector(pendingData, collectorState, changedKeys, store, request, customScalarAdapters, this))

    // On success nothing is published here.
    if (collectedException.value == null) {

        return

    }

    // On failure, publish the keys that changed (or were rolled back) before rethrowing.
    if (changedKeys.value == null) {

        changedKeys.value = if (pendingData == null) emptySet() else store.store.rollback(request.requestUuid)

    }

    store.store.publish(changedKeys.value!!)

    // Rethrown only after publishing, so observers are told of changed keys first.
    throw collectedException.value!!

}
