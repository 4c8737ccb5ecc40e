// Stands in for the obfuscated producer helper that Emit calls: runs the body in the producer,
// then keeps it open until its channel is closed (kotlinx.coroutines' awaitClose).
package unnamed

import kotlinx.coroutines.channels.awaitClose

object ProducerScopes {
    suspend fun awaitBlock(scope: ProducerContext, block: suspend (ProducerContext) -> Unit) {
        block(scope)
        scope.awaitClose()
    }
}
