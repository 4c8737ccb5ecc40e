/*
 * Builds the condition's map, handing anyOf and its own toMap to Optionals.putIfPresent.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

data class CategoryCondition(val anyOf: Optional<CategoryArticleFilter>) {
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        Optionals.putIfPresent(it, "anyOf", anyOf, CategoryArticleFilter::toMap)
    }
}
