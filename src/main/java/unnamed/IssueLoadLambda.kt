/*
 * Starts collecting the repository's enabledState flow with a LoadIssuesLambda collector that gets
 * the captured arguments and the launching scope. create copies the captured arguments into a
 * fresh instance that holds the scope, invoke runs that copy from the start, and invokeSuspend
 * moves forward by label.
 */
package unnamed

import androidx.fragment.app.FragmentActivity as m
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that collects [IssueRepository.enabledState] with a [LoadIssuesLambda]
 * built from the captured arguments and the launching scope.
 */
class IssueLoadLambda(@JvmField val viewModel: AdsLoader,
                      @JvmField val key: String,
                      @JvmField val fragmentManager: m,
                      @JvmField val callback: LoadCallback,
                      @JvmField val forceRefresh: Boolean,
                      @JvmField val timestamp: Long,
                      @JvmField val params: LoadParams,
                      completion: Continuation<Any?>?
) : lv9(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collect is called and 1 once it has started; resuming in any other state throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    var capturedScope: Any? = null

    /**
     * Each launch gets its own instance, so label and capturedScope are never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = IssueLoadLambda(viewModel, key, fragmentManager, callback, forceRefresh, timestamp, params, completion)
        lambda.capturedScope = value
        return lambda
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as IssueLoadLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = capturedScope as CoroutineScope?
            val repository = viewModel
            val enabledState = repository.enabledState
            val collector = LoadIssuesLambda(key, repository, fragmentManager, callback, forceRefresh, timestamp, params, scope)
            // label is set before collect so that resuming after a suspension takes the state-1
            // branch, which only rethrows a failure or returns Unit.
            label = 1
            // When collect suspends, the marker is passed up to the caller; otherwise collection
            // ended at once and Unit is returned.
            if (CoroutineUtils.collect(enabledState, collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
