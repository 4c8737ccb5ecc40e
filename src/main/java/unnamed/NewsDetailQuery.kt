/*
 * Runs one Apollo GraphQL query for an article page. The id and url variables are written as
 * nullable strings, and the document is sent with the Article fragment appended. DataAdapter turns
 * the JSON answer into Data, which holds either an Article or null. The shared article fields come
 * from ArticleNode, while the lead, body, authors, videos and related articles are read here.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/** One article's page, by its [id] or its page address [url]: the Article fields, its body and related articles. */
class NewsDetailQuery(val id: String?, val url: String?) : Query<NewsDetailQuery.Data> {

    class Data(val article: Article?) : Query.Data

    class Article(
        val node: ArticleNode,
        val lead: String?,
        val html: String?,
        val scripts: String?,
        val authors: List<String>,
        val videos: List<VideoData2>,
        val related: List<ArticleNode>,
    )

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Both variables are always written, as JSON null when unset; the document passes them as the
     * article field's id and url arguments.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, id)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, url)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /** Reads the answer as plain JSON values, then picks the fields the document selects. */
    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A missing or null article gives Data with a null article instead of an error; when
            // it is present, it is cast to a JSON object.
            val node = data["article"] as Map<String, Any?>? ?: return Data(null)
            // An absent list reads as empty, so authors, videos and related are never null.
            fun objects(key: String) = node[key] as List<Map<String, Any?>>? ?: emptyList()
            val body = node["body"] as Map<String, Any?>?
            return Data(
                Article(
                    ArticleNode.fromJson(node),
                    node["lead"] as String?,
                    body?.get("html") as String?,
                    body?.get("scripts") as String?,
                    objects("authors").mapNotNull { it["name"] as String? },
                    objects("videos").map {
                        // Each video becomes a VideoData2 whose type name is fixed to "Video",
                        // matching the document's filter on medias of type VIDEO.
                        VideoData2("Video", it["id"] as String?, it["title"] as String?, it["providerName"] as String?, it["caption"] as String?)
                    },
                    objects("related").map(ArticleNode::fromJson),
                )
            )
        }
    }

    companion object {
        const val OPERATION_ID = "news-detail-1"
        const val OPERATION_NAME = "NewsDetail"
        /**
         * medias is aliased as videos, the key the adapter reads; the fragment text is appended so
         * that the ...Article spreads resolve.
         */
        val OPERATION_DOCUMENT = """
            query NewsDetail(${'$'}id: ID, ${'$'}url: String) {
              article(id: ${'$'}id, url: ${'$'}url) {
                __typename ...Article lead
                body { readingTime html scripts }
                authors { name }
                videos: medias(where: {type: {eq: VIDEO}}) { __typename id title providerName caption }
                related { __typename ...Article }
              }
            }
        """.trimIndent() + "\n" + ArticleNode.FRAGMENT
    }
}
