package unnamed

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection

/** [FragmentSelection] under the name the article selections use. */
fun QueryFragment(
    typeCondition: String,
    possibleTypes: List<String>,
    condition: List<CompiledCondition>,
    selections: List<CompiledSelection>,
): CompiledFragment = FragmentSelection(typeCondition, possibleTypes, condition, selections)
