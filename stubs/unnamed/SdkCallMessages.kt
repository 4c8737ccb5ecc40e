// Stands in for the unidentified network SDK's request helpers that ApiRequestService reaches under
// the name ViewMessages: applyOperation names a call's operation (null too), toResult reads its answer.
package unnamed

import java.io.IOException

fun ViewMessages.applyOperation(call: SdkCall, operation: String?) {
    call.operationName = operation
}

/** The answer's body, or an [IOException] naming the HTTP code when the call failed. */
fun ViewMessages.toResult(response: SdkResponse): Result<Any?> =
    if (response.code in 200..299) Result.success(response.body) else Result.failure(IOException("HTTP ${response.code}"))
