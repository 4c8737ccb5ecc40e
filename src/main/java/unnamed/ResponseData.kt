/*
 * Carries an optional response message as operation data, printed as Data(...).
 */
package unnamed

data class ResponseData(val response: ResponseMessage?) : OperationData {
    override fun toString() = "Data(response=$response)"
}
