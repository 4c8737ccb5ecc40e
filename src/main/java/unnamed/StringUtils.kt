/*
 * Static string helpers that Java code can call. join writes null text as "null", so join("a",
 * null) gives "anull"; fail always throws IllegalStateException carrying the value's text.
 */
package unnamed

object StringUtils {

    @JvmStatic
    fun sanitize(text: String): String = text.trimIndent()

    @JvmStatic
    fun trimMargin(text: String): String = text.trimMargin()

    @JvmStatic
    fun join(prefix: String, text: String?): String = prefix + text

    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun fail(value: Any?): Nothing = throw IllegalStateException(value.toString())
}
