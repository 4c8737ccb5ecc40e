/*
 * Holds an optional message; its text form labels it Response, not ResponseMessage.
 */
package unnamed

data class ResponseMessage(val message: String?) {
    override fun toString(): String {
        return "Response(message=$message)"
    }
}
