/*
 * Coroutine state machine that collects a StateStream into a Compose produceState scope. label
 * tracks progress: 0 starts collection with a StateCollector wrapping the holder, and 1 is where
 * execution resumes after collection has suspended and completed. invoke creates a fresh instance
 * on each call, so every run starts at label 0.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.Unit
import kotlin.jvm.functions.Function2

class FetchContinuation(
    @JvmField val stream: StateStream,
    @JvmField val holder: ProduceStateScope<Any?>,
    completion: Continuation2?
) : lv9(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return FetchContinuation(stream, holder, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as FetchContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val collector = StateCollector(holder, null)
                // label is set before collect so that, if collect suspends, resuming enters case 1
                // rather than starting a second collection.
                label = 1
                if (CoroutineUtils.collect(stream, collector, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
