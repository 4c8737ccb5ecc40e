package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Url fragment: the article's web address. */
object UrlSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("path", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
