package unnamed

import com.apollographql.apollo3.api.CompiledArgument

/** Builds Apollo's [CompiledArgument], whose full constructor is internal to the library. */
fun FieldArgument(name: String, value: Any?, isKey: Boolean, isPagination: Boolean): CompiledArgument =
    CompiledArgument.Builder(name, value).isKey(isKey).isPagination(isPagination).build()
