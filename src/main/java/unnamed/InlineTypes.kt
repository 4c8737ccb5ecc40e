/*
 * Builds the ObjectType once, on the object's first use, from its name alone.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The schema type "ArticleSource". */
object InlineTypes {
    @JvmField
    val articleSourceType: ObjectType = ObjectType.Builder("ArticleSource").build()
}
