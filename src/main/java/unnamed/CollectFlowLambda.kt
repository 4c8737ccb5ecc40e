/*
 * Coroutine body that collects the owner's ads state flow with an AdvertVisibilityCollector and
 * suspends until collection ends. Label 0 starts the collection, and label 1 only rethrows a
 * failed result on resumption.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    val owner: NewsPageView,
    completion: Continuation2?
) : lv9(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return CollectFlowLambda(owner, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create builds a fresh instance for each call, so label starts at 0 on every invocation.
        return (create(p1 as CoroutineScope, p2 as Continuation2) as CollectFlowLambda)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)

                val itemStore = (owner.adsProvider as AdsManager).stateFlow

                val visibilityCollector = AdvertVisibilityCollector(owner)

                // Set before collecting, so a collect that suspends later resumes in branch 1.
                label = 1
                if (CoroutineUtils.collect(itemStore, visibilityCollector, this) == suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
