/*
 * Describes, as Apollo compiled selections, what the ArticleEdge fragment reads: a non-null cursor
 * string, and a non-null node of type Article whose fields come from the Article fragment.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType

/** The ArticleEdge fragment: the edge's cursor and its node, an Article. */
object ArticleEdgeFragmentSelections {
    /**
     * The node's selections: its __typename, then the Article fragment spread, which applies when
     * the node's type is Article.
     */
    private val nodeSelections: List<CompiledSelection> = listOf(
        FieldSelection("__typename", CompiledNotNullType(CompiledStringType), null, emptyList(), emptyList(), emptyList()),
        FragmentSelection("Article", listOf("Article"), emptyList(), ArticleSelections.articleSelections)
    )

    @JvmField
    val root: List<CompiledSelection> = listOf(
        FieldSelection("cursor", CompiledNotNullType(CompiledStringType), null, emptyList(), emptyList(), emptyList()),
        FieldSelection("node", CompiledNotNullType(ArticleType.companion.type()), null, emptyList(), emptyList(), nodeSelections)
    )
}
