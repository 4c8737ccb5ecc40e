package unnamed

import com.apollographql.apollo3.api.UnionType

/** The schema union "Document": what a related document can be (an article, an author...). */
object NodeType {
    @JvmField
    val type = UnionType("Document")
}
