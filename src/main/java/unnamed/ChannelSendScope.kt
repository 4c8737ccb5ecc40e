/*
 * Joins a coroutine scope and a send channel into one receiver: sends go to the delegated channel,
 * and the coroutine context is the wrapped scope's. collectSafely waits on the scope's Job through
 * a cancellable suspension, and its finally block runs the callback however that wait ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

public class ChannelSendScope(
    private val scope: CoroutineScope,
    channel: Channel<Any?>
) : CoroutineScope, SendChannel<Any?> by channel {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun collectSafely(block: () -> Unit) {
        try {
            // Suspends until the scope's job completes; the block runs afterwards in any case
            val job = scope.coroutineContext[Job] ?: throw IllegalStateException(
                "Internal error, context should have a job."
            )
            suspendCancellableCoroutine<Unit> { continuation ->
                job.invokeOnCompletion(CompletionResumer(continuation, 0))
            }
        } finally {
            block.invoke()
        }
    }
}
