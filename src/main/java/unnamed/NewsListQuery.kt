/*
 * Runs the paged article list as an Apollo GraphQL query. The four variables are written as JSON,
 * and the document is sent with the ArticleEdge fragment appended. DataAdapter maps the edges of
 * the newsList connection to ArticleEdge values.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

/**
 * The paged news list: `articles`, under the alias `newsList`, after [cursor], at most [limit]
 * edges, sorted by [sort] and filtered by [where] (both GraphQL input objects as maps).
 */
class NewsListQuery(
    val cursor: String?,
    val limit: Int,
    val sort: Map<String, Any?>,
    val where: Map<String, Any?>
) : Query<NewsListQuery.Data> {

    class Data(val newsList: ArticleConnection?) : Query.Data

    class ArticleConnection(val edges: List<ArticleEdge>)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The cursor is written as JSON null when unset. sort and where go through writeAny, so their
     * maps must hold only JSON-writable values: strings, numbers, booleans, lists, maps or null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, cursor)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
        writer.name("sort")
        writer.writeAny(sort)
        writer.name("where")
        writer.writeAny(where)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build())
            .selections(rootSelections)
            .build()

    /** Reads the answer as plain JSON values, then picks the fields the document selects. */
    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A null newsList gives Data with no connection; when it is present, its edges must be
            // a list, and each edge is read by ArticleEdge.fromJson.
            val connection = data["newsList"] as Map<String, Any?>?
            return Data(connection?.let { ArticleConnection((it["edges"] as List<Map<String, Any?>>).map(ArticleEdge::fromJson)) })
        }
    }

    companion object {
        const val OPERATION_ID = "news-list-1"
        const val OPERATION_NAME = "NewsList"
        /**
         * articles is aliased as newsList, the key the adapter reads, and its after argument takes
         * the cursor.
         */
        val OPERATION_DOCUMENT = """
            query NewsList(${'$'}cursor: String, ${'$'}limit: Int, ${'$'}sort: ArticleSort, ${'$'}where: ArticleWhere) {
              newsList: articles(after: ${'$'}cursor, limit: ${'$'}limit, sort: ${'$'}sort, where: ${'$'}where) {
                edges { __typename ...ArticleEdge }
              }
            }
        """.trimIndent() + "\n" + ArticleEdge.FRAGMENT
    }
}
