package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/** The ArticleSource fragment: the name of an article's source. */
object ArticleSources {
    @JvmField
    val articleSourceFields: List<CompiledSelection> = listOf(
        FieldSelection("name", StringTypes.type, null, emptyList(), emptyList(), emptyList())
    )
}
