package unnamed

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType

object FieldArgs {
    /** Apollo's `notNull()`; the names after [type] are the inlined parameter checks' leftovers. */
    fun notNullType(type: CompiledType, vararg checkedNames: String) = CompiledNotNullType(type)
}
