/*
 * Sends requests through api and turns each executed response into a Result. Each method wraps its
 * input in a request object, asks api for a call, applies the operation or method name with
 * ViewMessages, then suspends on execute.
 */
package unnamed

internal class ApiRequestService constructor(private val api: Api) {

    init {
        // Runs once per instance, so the coroutine helpers are set up before any request method
        // can be called.
        CoroutineUtils.ensureInitialized()
    }

    suspend fun sendRequest(operation: String?): Result<Any?> =
        Request2().let {
            val req = api.createRequest(it)
            ViewMessages.applyOperation(req, operation)
            val response = req.execute()
            ViewMessages.toResult(response)
        }

    suspend fun sendBatchRequest(operation: String?, requests: List<Request2>?): Result<Any?> =
        ListRequest(requests).let {
            val req = api.createListRequest(it)
            ViewMessages.applyOperation(req, operation)
            val response = req.execute()
            ViewMessages.toResult(response)
        }

    suspend fun sendListRequest(
        methodName: String?,
        entities: List<Entity>?
    ): Result<Any?> =
        ListRequestAlt(entities).let {
            val req = api.createEntityListRequest(it)
            ViewMessages.applyOperation(req, methodName)
            val response = req.execute()
            ViewMessages.toResult(response)
        }

}
