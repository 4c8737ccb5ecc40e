package unnamed

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

/** Builds Apollo's [CompiledField], whose constructor is internal to the library. */
fun FieldSelection(
    name: String,
    type: CompiledType,
    alias: String?,
    condition: List<CompiledCondition>,
    arguments: List<CompiledArgument>,
    selections: List<CompiledSelection>,
): CompiledField = CompiledField.Builder(name, type)
    .alias(alias)
    .condition(condition)
    .arguments(arguments)
    .selections(selections)
    .build()
