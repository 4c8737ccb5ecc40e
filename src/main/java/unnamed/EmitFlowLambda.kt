/*
 * Coroutine body that forwards the single value given to create into the downstream collector.
 * Label 0 emits, and label 1 only rethrows a failed result when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EmitFlowLambda(
    val downstream: FlowCollector<Any?>,
    completion: Continuation2?
) : lv9(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    var label: Int = 0

    var value: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        // Each call gets its own instance carrying the value, so every invoke runs with its own
        // value and label.
        val s = EmitFlowLambda(downstream, completion)
        s.value = value
        return s
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2) as EmitFlowLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val current = value
                label = 1
                // The emit is started uninterceptedly as a suspend lambda with this as its
                // continuation; if it suspends, the marker is returned and a later resume
                // re-enters at label 1.
                if (suspend { downstream.emit(current) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
