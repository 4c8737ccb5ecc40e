/*
 * An Apollo query for a list of articles: its fixed id and name, the query text with the Article
 * fragment appended, how its variables are written and how the answer is read. Variables are
 * written only when present, so the server sees an absent argument as not given. The answer is
 * read as plain JSON values, and each edge's node becomes an ArticleNode.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

/**
 * The articles that [filter] selects, of the author [authorId], at most [totalItems], with or
 * without columnists ([filterByColumnist]); an absent argument is not sent.
 */
class ArticleRequest(
    val filter: Optional<ArticleQueryFilter>,
    val authorId: Optional<String>,
    val totalItems: Optional<Int>,
    val filterByColumnist: Optional<FilterOptions>,
) : Query<ArticleRequest.Data> {

    /**
     * The articles, in the order of the answer's edges.
     */
    class Data(val articles: List<ArticleNode>) : Query.Data

    override fun id(): String = "article-request-1"

    override fun name(): String = "ArticleRequest"

    /**
     * The fragment is appended after a newline because the query spreads ...Article, so its
     * definition must be in the same document.
     */
    override fun document(): String = """
        query ArticleRequest(${'$'}filter: ArticleQueryFilter, ${'$'}authorId: ID, ${'$'}totalItems: Int, ${'$'}filterByColumnist: FilterOptions) {
          articles(filter: ${'$'}filter, authorId: ${'$'}authorId, limit: ${'$'}totalItems, columnists: ${'$'}filterByColumnist) {
            edges { node { __typename ...Article } }
          }
        }
    """.trimIndent() + "\n" + ArticleNode.FRAGMENT

    /**
     * Collects the present variables into a map first, then writes each as a name followed by its
     * value; filter becomes its nested map and filterByColumnist its name.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        val variables = mutableMapOf<String, Any?>()
        Optionals.putIfPresent(variables, "filter", filter, ArticleQueryFilter::toMap)
        Optionals.putIfPresent(variables, "authorId", authorId)
        Optionals.putIfPresent(variables, "totalItems", totalItems)
        Optionals.putIfPresent(variables, "filterByColumnist", filterByColumnist) { it.name }
        for ((name, value) in variables) {
            writer.name(name)
            writer.writeAny(value)
        }
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    /**
     * The root field is "data" of type Query, with no selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A missing articles object or edges list gives an empty list; an edge with a null
            // node makes the cast throw.
            val edges = (data["articles"] as Map<String, Any?>?)?.get("edges") as List<Map<String, Any?>>?
            return Data(edges.orEmpty().map { ArticleNode.fromJson(it["node"] as Map<String, Any?>) })
        }
    }
}
