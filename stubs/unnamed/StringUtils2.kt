// Stands in for the R8-unboxed enum of the Smart SDK's remote configuration errors (not served):
// the name of each code.
package unnamed

object StringUtils2 {
    /** 1 and 2 name the additional parameters that were invalid: the "post" and the "get" ones. */
    @JvmStatic
    fun codeName(code: Int): String = when (code) {
        1 -> "post"
        2 -> "get"
        else -> throw IllegalArgumentException("No remote configuration error $code")
    }
}
