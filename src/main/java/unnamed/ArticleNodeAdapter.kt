package unnamed

/** The Article fragment of an answer, read as plain JSON values. */
object ArticleNodeAdapter : ReadOnlyDataAdapter<ArticleNode>() {
    override fun read(data: Map<String, Any?>): ArticleNode = ArticleNode.fromJson(data)
}
