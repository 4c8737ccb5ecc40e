package unnamed

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType

/**
 * Apollo's `notNull()` and a fragment's possible types; the names after the first argument are
 * the inlined parameter checks' leftovers.
 */
object BundleFactory {
    fun requireNonNullType(type: CompiledType, vararg checkedNames: String) = CompiledNotNullType(type)

    fun requirePossibleTypes(typeName: String, vararg checkedNames: String): List<String> = listOf(typeName)
}
