/*
 * Wraps a Char as a constant literal typed as the module's built-in char type, and renders it as a
 * four-digit hex code point plus a readable form: common control characters are escaped and
 * characters in non-printable Unicode categories appear as "?".
 */
package unnamed

class CharConstantValue(value: Char) :
    ConstantLiteral<Char>(value) {
    override fun getType(module: ModuleDescriptor): TypeModel {
        return module.builtIns.charType
    }

    override fun toString(): String = "\\u%04X ('%s')".format(value.code, value.printable)

    private val Char.printable: String
        get() = when (this) {
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\t' -> "\\t"
            '\b' -> "\\b"
            '\u000C' -> "\\f"
            else -> {
                val type = Character.getType(this).toByte()
                if (type == Character.UNASSIGNED ||
                    type == Character.LINE_SEPARATOR ||
                    type == Character.PARAGRAPH_SEPARATOR ||
                    type == Character.CONTROL ||
                    type == Character.FORMAT ||
                    type == Character.PRIVATE_USE ||
                    type == Character.SURROGATE
                ) "?" else toString()
            }
        }
}
