// Stands in for the compiled suspend lambda that safeRun hands to k37.z: it runs the block in the
// scope it is given (the completion is the one safeRun reports to; the null is the lambda's own).
package unnamed

import kotlin.coroutines.Continuation

class SafeRunBlock(
    completion: Completion,
    private val block: suspend fs1.() -> Unit,
    continuation: Continuation<Unit>?,
) : suspend (fs1) -> Unit {
    override suspend fun invoke(scope: fs1) {
        scope.block()
    }
}
