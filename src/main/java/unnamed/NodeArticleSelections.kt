package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Article fragment of a related slideshow, the fields ItemAdapter reads (id is selected beside it). */
object NodeArticleSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("title", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("slug", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
