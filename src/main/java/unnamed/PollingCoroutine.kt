package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.pollingCoroutine(state: PollState, source: PollSource) {
    val delay = Backoff()
    delay.value = 1F
    // The loop never ends on its own. Only cancellation of the scope stops it.
    while (true) {
        val request = PollRequest(state, source, delay, this, 1)
        ElementChecks.verify(kotlin.coroutines.coroutineContext[ContextKeys.key])
        FrameClocks.frameClock(kotlin.coroutines.coroutineContext).awaitFrame(request)
        // a zero value pauses the loop until the flow reports a matching value
        if (delay.value == 0F) {
            CommonExtensions.awaitFirst(SourceFlow(SnapshotSource(ScaleReader(this, 0), null)), ScalePredicate(2, null))
        }
    }
}
