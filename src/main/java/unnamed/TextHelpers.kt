/*
 * Wraps trimming and concatenation; a null second argument appends the text "null".
 */
package unnamed

object TextHelpers {
    fun trim(text: CharSequence): CharSequence = text.trim()

    fun join(first: String, second: Any?): String = first + second
}
