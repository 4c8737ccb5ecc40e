/*
 * The successful outcome, carrying the call's answer as value.
 */
package unnamed

class ApiSuccess<T>(val value: T) : ApiResponse<T>
