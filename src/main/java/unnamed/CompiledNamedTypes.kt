package unnamed

import com.apollographql.apollo3.api.CompiledNamedType
import com.apollographql.apollo3.api.CompiledType

/** A named type used as a field's type, as the compiled selections write it. */
fun CompiledNamedType.asType(): CompiledType = this

fun CompiledNamedType.objectType(): CompiledType = this
