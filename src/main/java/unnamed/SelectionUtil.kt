package unnamed

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType

/**
 * Apollo's `notNull()` and a fragment's possible types; the names after the first argument are
 * the inlined parameter checks' leftovers.
 */
object SelectionUtil {
    fun requiredType(type: CompiledType, vararg checkedNames: String) = CompiledNotNullType(type)

    fun possibleTypesOf(typeName: String, vararg checkedNames: String): List<String> = listOf(typeName)
}
