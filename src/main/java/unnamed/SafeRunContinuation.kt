/*
 * Wraps the block in a SafeRunBlock and hands it to k37.z, then completes with null on return or
 * with any Throwable thrown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun safeRun(completion: Completion, block: suspend CoroutineScope.() -> Unit) {
    val safeRunContinuation = SafeRunBlock(completion, block, null)
    try {
        k37.z(safeRunContinuation)
        completion.complete(null)
    } catch (t: Throwable) {
        completion.complete(t)
    }
}
