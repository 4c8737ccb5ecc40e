package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A provider's answer handed back to the coroutine that waits for it.
 */
class ContinuationCallback(
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (continuation.isActive) continuation.resume(result)
    }
}
