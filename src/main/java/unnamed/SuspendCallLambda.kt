/*
 * Coroutine body that calls repository.fetch() once and wraps the outcome in a ResultBox. invoke
 * builds a fresh instance bound to the given continuation and starts it, and label records whether
 * the fetch has begun.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SuspendCallLambda(
    @JvmField val repository: BillingRepository,
    completion: ContinuationBase?
) : lv9(1, completion), (Any?) -> Any? {
    @JvmField
    var label: Int = 0

    override fun create(completion: ContinuationBase): ContinuationBase {
        return SuspendCallLambda(repository, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as ContinuationBase) as SuspendCallLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        // Label 1 means the coroutine is resuming after fetch suspended, so the resumed result is
        // checked for failure and then boxed. Any other non-zero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            val resultCompanion = ResultBox.companion
            // The label must be set before fetch starts so that a later resume takes the label-1
            // path.
            label = 1
            outcome = suspend { repository.fetch() }.startCoroutineUninterceptedOrReturn(this)
            // When fetch suspends, the marker goes back to the caller and the boxed result is
            // produced only on resume.
            if (outcome === suspended) {
                return suspended
            }
        }
        return ResultBox(outcome)
    }
}
