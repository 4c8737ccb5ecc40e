/*
 * Wraps an optional ArticlesFilter and turns it into the map sent as the filter's anyOf condition.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

data class ArticleCondition(val anyOf: Optional<ArticlesFilter>) {
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
        Optionals.putIfPresent(it, "anyOf", anyOf, ArticlesFilter::toMap)
    }
}
