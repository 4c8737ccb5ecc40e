package unnamed

/** The schema type "Category", an article's section. */
object GzipTypes {
    @JvmField
    val companion = SchemaTypeRef("Category")
}
