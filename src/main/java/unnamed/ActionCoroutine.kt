/*
 * Runs an ActionBlock for the given state inside state.context and suspends until that block
 * completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

    class ActionCoroutine(val state: ActionState) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            withContext(state.context, ActionBlock(state, null))
        }
    }
