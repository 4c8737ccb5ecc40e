// Stands in for obfuscated library helpers (Gson and PubMatic OpenWrap, merged by the shrinker).
package unnamed

object CommonUtil {
    /** The shrunk Gson copy has no instance creators; a registered one can't be honoured. */
    @JvmStatic
    fun checkValue(value: Any?) {
        check(value == null) { "Instance creators are not supported: $value" }
    }

    @JvmStatic
    fun builderOf(vararg parts: String): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder
    }
}
