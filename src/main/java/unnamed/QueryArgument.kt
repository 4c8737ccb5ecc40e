package unnamed

import com.apollographql.apollo3.api.CompiledArgument

/** [FieldArgument] under the name the article selections use. */
fun QueryArgument(name: String, value: Any?, isKey: Boolean, isPagination: Boolean): CompiledArgument =
    FieldArgument(name, value, isKey, isPagination)
