// Stands in for the compiled suspend lambda that Emit hands to ProducerScopes.awaitBlock: it
// sends its source into the producer (the null second argument is the lambda's completion).
package unnamed

import kotlin.coroutines.Continuation

class EmitAction(private val source: EventSource, completion: Continuation<Unit>?) :
    suspend (ProducerContext) -> Unit {
    override suspend fun invoke(scope: ProducerContext) {
        scope.send(source)
    }
}
