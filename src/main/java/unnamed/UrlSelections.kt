package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Url fragment: the article's public id and web address. */
object UrlSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("publicId", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("path", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
