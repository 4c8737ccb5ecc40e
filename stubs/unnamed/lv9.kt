// Stands in for the obfuscated copy of Kotlin's SuspendLambda (kotlin's own is internal to Kotlin
// code): a compiled suspend lambda that builds a fresh body per call with [create] and runs it
// with [invokeSuspend].
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class lv9(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: oq1) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: oq1): oq1

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
