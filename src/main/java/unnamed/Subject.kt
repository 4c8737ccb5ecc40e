package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A hot stream of analytics values: each goes to whoever collects [values] at the time. */
class Subject {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val values: SharedFlow<Any> = flow

    fun onNext(value: Any) {
        flow.tryEmit(value)
    }

    fun withLatestFrom(relay: Relay, combiner: (Any, Any) -> Any) = LatestFromStream(this, relay, combiner)
}
