package unnamed

/** The schema type "ArticleEdge": one article of a connection, with its cursor. */
abstract class ArticleEdgeType {
    companion object {
        @JvmField
        val descriptor = SchemaTypeRef("ArticleEdge")

        @JvmField
        val type = descriptor
    }
}
