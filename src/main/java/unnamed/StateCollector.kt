package unnamed

import androidx.compose.runtime.ProduceStateScope

/** Writes each value the stream emits into the produced state [holder]. */
class StateCollector(
    private val holder: ProduceStateScope<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation2?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
    }
}
