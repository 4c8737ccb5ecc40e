package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The Media fragment of an article's videos: the video's id and address. */
object VideoSelections {
    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("id", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection("url", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
