/*
 * Holds the fragment's compiled field selections, both typed as non-null strings.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Tag fragment: a tag's slug and title. */
object TagSelections {
    /**
     * Exposed as a static field to Java rather than through a getter.
     */
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("slug", NonNullTypes.notNull(StringTypes.type), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("title", NonNullTypes.notNull(StringTypes.type), null, emptyList(), emptyList(), emptyList())
    )
}
