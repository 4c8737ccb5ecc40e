package unnamed

/** The schema type "Article". */
object ArticleType {
    @JvmField
    val companion = SchemaTypeRef("Article")
}
