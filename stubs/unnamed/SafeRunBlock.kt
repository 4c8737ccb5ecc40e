// Stands in for the compiled suspend lambda that safeRun hands to k37.z: it runs the block in the
// scope it is given (the completion is the one safeRun reports to; the null is the lambda's own).
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SafeRunBlock(
    completion: Completion,
    private val block: suspend CoroutineScope.() -> Unit,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
