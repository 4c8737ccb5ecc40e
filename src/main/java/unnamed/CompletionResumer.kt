package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A job's completion handler that resumes [continuation] with Unit. [kind] names the case of the
 * merged handler class; 0 is the only case used.
 */
class CompletionResumer(
    private val continuation: CancellableContinuation<Unit>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
