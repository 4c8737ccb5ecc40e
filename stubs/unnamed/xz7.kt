// Stands in for an obfuscated Kotlin intrinsics helper (F: a value that must not be null).
package unnamed

object xz7 {
    @JvmStatic
    fun F(value: Any?): Any = checkNotNull(value)
}
