package unnamed

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection

/** Builds Apollo's [CompiledFragment], whose constructor is internal to the library. */
fun FragmentSelection(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = CompiledFragment.Builder(typeCondition, possibleTypes)
    .condition(condition)
    .selections(selections)
    .build()
