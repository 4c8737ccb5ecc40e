/*
 * Combines each value of a subject with the relay's latest value and delivers the result on a
 * chosen dispatcher. Callers set dispatchers with subscribeOn and observeOn before subscribe,
 * which reads them and launches one collecting coroutine, returning its Job so the caller can
 * cancel it.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The values of [subject], each paired by [combiner] with the latest value of [relay]. A value
 * that arrives while the relay holds nothing is dropped.
 */
class LatestFromStream(
    private val subject: Subject,
    private val relay: Relay,
    private val combiner: (Any, Any) -> Any,
) {
    /**
     * Both dispatchers default to Unconfined, so without the setters work starts on the caller's
     * thread.
     */
    private var upstream: CoroutineDispatcher = Dispatchers.Unconfined
    private var downstream: CoroutineDispatcher = Dispatchers.Unconfined

    fun subscribeOn(dispatcher: CoroutineDispatcher) = apply { upstream = dispatcher }

    fun observeOn(dispatcher: CoroutineDispatcher) = apply { downstream = dispatcher }

    fun subscribe(onNext: (Any) -> Unit, onError: (Throwable) -> Unit): Job =
        CoroutineScope(downstream).launch {
            try {
                subject.values
                    .filter { relay.value != null }
                    .map { combiner(it, relay.value!!) }
                    .flowOn(upstream)
                    .collect { onNext(it) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so cancelling the Job stops collection without reaching
                // onError.
                throw e
            } catch (e: Exception) {
                // Any other failure ends collection; later subject values are no longer delivered.
                onError(e)
            }
        }
}
