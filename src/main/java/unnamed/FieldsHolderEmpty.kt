package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Category fragment: a section's slug and title. */
object FieldsHolderEmpty {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("slug", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
