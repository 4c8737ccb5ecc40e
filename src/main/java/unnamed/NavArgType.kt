package unnamed

import android.os.Bundle

/**
 * Type of a navigation argument: stores, reads and parses its values.
 */
 abstract class NavArgType<T : Any>(val isNullableAllowed: Boolean) {

    /** Stores [value] in [bundle] under [key]. */
    abstract fun put(bundle: Bundle, key: String, value: T?)

    /** Reads the value stored in [bundle] under [key]. */
    abstract operator fun get(bundle: Bundle, key: String): T?

    /** Parse a String value as this type and return value. */
    abstract fun parseValue(value: String): T

    /**
     * Parse a String value as this type and return value.
     *
     * This default implementation ignores [defaultValue].
     */
    open fun parseValueOrDefault(value: String, defaultValue: T?): T = parseValue(value)

    /**
     * Returns the name of this type.
     */
    abstract fun getTypeName(): String

    /**
     * Final, so every argument type prints as its type name.
     */
    final override fun toString(): String {
        return getTypeName()
    }

    /**
     * Shared built-in instances, one per type, reused by every argument of that type.
     */
    companion object {
        @JvmField
        val IntType = BuiltInNavArgType(5, 0)

        @JvmField
        val LongType = BuiltInNavArgType(8, 0)

        @JvmField
        val FloatType = BuiltInNavArgType(4)

        @JvmField
        val BoolType = BuiltInNavArgType(7, 0)

        @JvmField
        val IntArrayType = BuiltInNavArgType(6)

        @JvmField
        val BoolArrayType = BuiltInNavArgType(3, 0)

        @JvmField
        val StringArrayType = BuiltInNavArgType(2)

        @JvmField
        val DoubleArrayType = BuiltInNavArgType(1, 0)

        @JvmField
        val PlainType = BuiltInNavArgType(0)

        @JvmField
        val NullableStringType = BuiltInNavArgType(10)

        @JvmField
        val AlternateType = BuiltInNavArgType(9)
    }
}
