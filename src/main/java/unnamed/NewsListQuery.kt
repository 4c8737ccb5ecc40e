package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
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

    class ArticleEdge(val cursor: String, val node: ArticleNode)

    class ArticleNode(
        val id: String,
        val categoryTitle: String?,
        val publicId: String?,
        val url: String?,
        val title: String?,
        val publishedAt: String?,
        val format: String?,
        val qualifierSlugs: List<String>,
        val readingTime: Int?,
        val tags: List<TagRef>,
        val slideshowUrls: List<String>,
        val pictures: List<Image>,
        val videoCount: Int
    )

    class TagRef(val slug: String, val title: String)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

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
    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            val data = AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>
            val connection = data["newsList"] as Map<String, Any?>?
            return Data(connection?.let { ArticleConnection((it["edges"] as List<Map<String, Any?>>).map(::edge)) })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            throw UnsupportedOperationException("NewsListQuery.Data is only read")
        }

        private fun edge(edge: Map<String, Any?>) =
            ArticleEdge(edge["cursor"] as String, node(edge["node"] as Map<String, Any?>))

        private fun node(node: Map<String, Any?>): ArticleNode {
            fun objects(key: String) = node[key] as List<Map<String, Any?>>? ?: emptyList()
            return ArticleNode(
                id = node["id"] as String,
                categoryTitle = (node["category"] as Map<String, Any?>?)?.get("title") as String?,
                publicId = (node["url"] as Map<String, Any?>?)?.get("publicId") as String?,
                url = (node["url"] as Map<String, Any?>?)?.get("path") as String?,
                title = node["title"] as String?,
                publishedAt = node["publishedAt"] as String?,
                format = node["format"] as String?,
                qualifierSlugs = objects("qualifiers").mapNotNull { it["slug"] as String? },
                readingTime = (node["body"] as Map<String, Any?>?)?.get("readingTime")?.let { (it as Number).toInt() },
                tags = objects("tags").map { TagRef(it["slug"] as String, it["title"] as String) },
                slideshowUrls = objects("slideshows").mapNotNull { it["url"] as String? },
                pictures = objects("pictures").map {
                    Image(
                        it["__typename"] as String,
                        it["title"] as String?,
                        it["url"] as String?,
                        it["urlTemplate"] as String?,
                        it["credit"] as String?,
                        (it["ratio"] as Number?)?.toDouble()
                    )
                },
                videoCount = objects("videos").size
            )
        }
    }

    companion object {
        const val OPERATION_ID = "news-list-1"
        const val OPERATION_NAME = "NewsList"
        val OPERATION_DOCUMENT = """
            query NewsList(${'$'}cursor: String, ${'$'}limit: Int, ${'$'}sort: ArticleSort, ${'$'}where: ArticleWhere) {
              newsList: articles(after: ${'$'}cursor, limit: ${'$'}limit, sort: ${'$'}sort, where: ${'$'}where) {
                edges { __typename ...ArticleEdge }
              }
            }
            fragment ArticleEdge on ArticleEdge { cursor node { __typename ...Article } }
            fragment Article on Article {
              id category { __typename id slug title } url { __typename publicId path } title publishedAt editedAt format
              qualifiers { id slug title } body { readingTime }
              tags(where: {type: {eq: TAG}}) { __typename slug title }
              slideshows: medias(where: {type: {eq: SLIDESHOW}}) { __typename id url }
              pictures: medias(where: {type: {eq: IMAGE}}) { __typename title url urlTemplate credit ratio }
              videos: medias(where: {type: {eq: VIDEO}}) { __typename id url }
              __typename
            }
        """.trimIndent()
    }
}
