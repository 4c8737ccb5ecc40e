package unnamed

/** The schema type "Media": a picture, a slideshow or a video of an article. */
object MediaTypes {
    @JvmField
    val companion = SchemaTypeRef("Media")
}
