package unnamed

import com.apollographql.apollo3.api.CompiledSelection

/**
 * The Article fragment of a slideshow: its title and its slides, the article's pictures under the
 * alias "slideshows" that SlideshowsAdapter reads.
 */
object SlideshowArticleSelections {
    private val slideSelections: List<CompiledSelection> = listOf(
        FieldSelection("__typename", NonNullTypes.notNull(StringTypes.type), null, emptyList(), emptyList(), emptyList()),
        FragmentSelection("Media", listOf("Media"), emptyList(), PictureSelections.selections)
    )

    @JvmField
    val selections: List<CompiledSelection> = listOf(
        FieldSelection("title", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        FieldSelection(
            "medias",
            NonNullTypes.list(NonNullTypes.notNull(MediaTypes.companion.type())),
            "slideshows",
            emptyList(),
            listOf(FieldArgument("where", mapOf("type" to mapOf("eq" to "IMAGE")), false, false)),
            slideSelections
        )
    )
}
