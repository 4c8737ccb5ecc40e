package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The DraftToHtml fragment: a text as HTML and the scripts it needs. */
object DraftToHtmlSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("html", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("scripts", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
