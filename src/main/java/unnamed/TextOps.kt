/*
 * Delegates to Kotlin's case-optional replace and isBlank, which is true for whitespace-only text.
 */
package unnamed

object TextOps {
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)

    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
