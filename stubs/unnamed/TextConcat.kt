// Stands in for an obfuscated string-concatenation helper.
package unnamed

object TextConcat {
    @JvmStatic
    fun join(vararg parts: String): String = parts.joinToString("")
}
