package unnamed

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType

object FieldArgs {
    /** Apollo's `notNull()`; the names after [type] are the inlined parameter checks' leftovers. */
    fun notNullType(type: CompiledType, vararg checkedNames: String) = CompiledNotNullType(type)

    /** Apollo's `notNull()`, under the name the slideshow selections use. */
    fun fieldType(type: CompiledType, vararg checkedNames: String) = CompiledNotNullType(type)

    /** A fragment's possible types: its type condition alone. */
    fun possibleTypes(typeName: String, vararg checkedNames: String): List<String> = listOf(typeName)
}
