package unnamed

import android.os.Bundle
import androidx.navigation.NavType

/**
 * The eleven built-in argument types that R8 merged into one class, each handing on to the
 * navigation library's own type picked by [kind] (the second argument only told R8's constructors
 * apart).
 */
class BuiltInNavArgType(kind: Int, marker: Int = 0) : NavArgType<Any>(navTypeOf(kind).isNullableAllowed) {
    @Suppress("UNCHECKED_CAST")
    private val type = navTypeOf(kind) as NavType<Any?>

    override fun put(bundle: Bundle, key: String, value: Any?) = type.put(bundle, key, value)

    override fun get(bundle: Bundle, key: String): Any? = type[bundle, key]

    override fun parseValue(value: String): Any = type.parseValue(value)!!

    override fun getTypeName(): String = type.name

    private companion object {
        fun navTypeOf(kind: Int): NavType<*> = when (kind) {
            0 -> NavType.ReferenceType
            1 -> NavType.FloatArrayType
            2 -> NavType.StringArrayType
            3 -> NavType.BoolArrayType
            4 -> NavType.FloatType
            5 -> NavType.IntType
            6 -> NavType.IntArrayType
            7 -> NavType.BoolType
            8 -> NavType.LongType
            9 -> NavType.LongArrayType
            else -> NavType.StringType
        }
    }
}
