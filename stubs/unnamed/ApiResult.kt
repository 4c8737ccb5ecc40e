// Stands in for a response of the unidentified network SDK's client (see Api).
package unnamed

class ApiResult<D>(val data: D?, val errors: List<String>) {
    /** The operation's data; throws ApiException with the server's errors when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> extractData(): T = (data ?: throw ApiException(errors.joinToString().ifEmpty { "No data" })) as T
}
