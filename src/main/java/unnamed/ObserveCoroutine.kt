/*
 * Suspending callable that passes an EmitAction on its source to ProducerScopes.awaitBlock.
 */
package unnamed

class Emit(
    private val source: EventSource
) : suspend (ProducerContext) -> Unit {

    override suspend fun invoke(scope: ProducerContext) {
        ProducerScopes.awaitBlock(scope, EmitAction(source, null))
    }
}
