package unnamed

import com.apollographql.apollo3.api.Optional

/** Articles in any of the categories [ids], less those of [excludedIds]. */
data class CategoryArticleFilter(val ids: List<*>, val excludedIds: Optional<List<*>>) {
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>("ids" to ids).also {
        Optionals.putIfPresent(it, "excludedIds", excludedIds)
    }
}
