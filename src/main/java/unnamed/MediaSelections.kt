package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Media fragment of an article's slideshows: the slideshow's id and address. */
object MediaSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
