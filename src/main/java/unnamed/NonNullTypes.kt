package unnamed

import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType

/** Apollo's type wrappers for compiled selections (`notNull()`, `list()`), under their several names. */
object NonNullTypes {
    fun notNull(type: CompiledType) = CompiledNotNullType(type)

    fun nonNull(type: CompiledType) = CompiledNotNullType(type)

    fun nonNullType(type: CompiledType) = CompiledNotNullType(type)

    fun list(type: CompiledType) = CompiledListType(type)

    fun listType(type: CompiledType) = CompiledListType(type)
}
