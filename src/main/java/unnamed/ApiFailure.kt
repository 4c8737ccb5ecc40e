/*
 * The failed outcome; as ApiResponse<Nothing> it stands in for any answer type.
 */
package unnamed

class ApiFailure(val error: Exception) : ApiResponse<Nothing>
