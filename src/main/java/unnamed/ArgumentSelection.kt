package unnamed

import com.apollographql.apollo3.api.CompiledArgument

/** A field argument of a compiled selection; hands on to [FieldArgument]. */
fun ArgumentSelection(name: String, value: Any?, isKey: Boolean, isPagination: Boolean): CompiledArgument =
    FieldArgument(name, value, isKey, isPagination)
