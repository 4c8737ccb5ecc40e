/*
 * hasContent is false for null and for the empty string, and true otherwise.
 */
package unnamed

object Utils {
    fun hasContent(text: String?): Boolean = !text.isNullOrEmpty()
}
