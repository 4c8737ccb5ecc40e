/*
 * Suspends until the ContinuationCallback wrapping this cancellable continuation resumes it with
 * getHBParameters' result.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun getHbParams(api: AdProvider, parameters: Map<String, *>): Any? = suspendCancellableCoroutine { coroutine ->
    api.getHBParameters(parameters, ContinuationCallback(coroutine, 2))
}
