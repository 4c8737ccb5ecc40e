// Stands in for an obfuscated string-concatenation helper.
package unnamed

object TextJoin {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
