package unnamed

/** One article of a connection, with the cursor that pages after it (the ArticleEdge fragment). */
class ArticleEdge(val cursor: String, val node: ArticleNode) {
    companion object {
        /** The ArticleEdge fragment's text, with the Article fragment it spreads. */
        val FRAGMENT = "fragment ArticleEdge on ArticleEdge { cursor node { __typename ...Article } }\n" + ArticleNode.FRAGMENT

        @Suppress("UNCHECKED_CAST")
        fun fromJson(edge: Map<String, Any?>) =
            ArticleEdge(edge["cursor"] as String, ArticleNode.fromJson(edge["node"] as Map<String, Any?>))
    }
}
