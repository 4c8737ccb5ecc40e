/*
 * Builds the content API's article filter as a plain map. brand always goes in; each optional
 * condition goes in only when present. Nested conditions become their own maps and contentLevel
 * becomes its name string, so the map carries plain values for the query's variables.
 */
package unnamed

import com.apollographql.apollo3.api.Optional

/** The content API's article filter: the brand, then any of the optional conditions present. */
data class ArticleQueryFilter(
    val brand: Map<String, Any?>,
    val categories: Optional<CategoryCondition> = Optional.Absent,
    val articles: Optional<ArticleCondition> = Optional.Absent,
    val contentLevel: Optional<ContentLevel> = Optional.Absent,
    val taxonomy: Optional<String> = Optional.Absent,
    val tag: Optional<String> = Optional.Absent,
    val keywords: Optional<String> = Optional.Absent,
    val dateTo: Optional<String> = Optional.Absent,
    val dateFrom: Optional<String> = Optional.Absent,
    val contentTypes: Optional<List<*>> = Optional.Absent,
    val brands: Optional<List<*>> = Optional.Absent,
) {
    /**
     * brand goes in first; the present optional keys follow in the listed order, which the
     * LinkedHashMap from mutableMapOf keeps.
     */
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>("brand" to brand).also {
        Optionals.putIfPresent(it, "categories", categories, CategoryCondition::toMap)
        Optionals.putIfPresent(it, "articles", articles, ArticleCondition::toMap)
        // contentLevel is sent as its name string, not as the object.
        Optionals.putIfPresent(it, "contentLevel", contentLevel) { level -> level.name }
        Optionals.putIfPresent(it, "taxonomy", taxonomy)
        Optionals.putIfPresent(it, "tag", tag)
        Optionals.putIfPresent(it, "keywords", keywords)
        Optionals.putIfPresent(it, "dateTo", dateTo)
        Optionals.putIfPresent(it, "dateFrom", dateFrom)
        Optionals.putIfPresent(it, "contentTypes", contentTypes)
        Optionals.putIfPresent(it, "brands", brands)
    }
}
