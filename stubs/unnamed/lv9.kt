// Stands in for the obfuscated name of Kotlin's SuspendLambda (a compiled suspend lambda), which
// Kotlin code can't extend (it is internal to the standard library). The shrunk lambdas built on it
// run their body in invoke; a resume runs the body again with the value resumed with.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class lv9(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: oq1?) : oq1 {
    abstract fun create(value: Any?, completion: oq1): oq1

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        completion!!.resumeWith(runCatching { invokeSuspend(result.getOrThrow()) })
    }
}
