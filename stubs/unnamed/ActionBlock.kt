// Stands in for the compiled suspend lambda that ActionCoroutine hands to withContext: it runs the
// state's action (the decompiled constructor's trailing continuation is the lambda's completion).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ActionBlock(
    private val state: ActionState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.action(scope)
}
