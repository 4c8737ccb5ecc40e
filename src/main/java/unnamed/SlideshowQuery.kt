/*
 * Fetches one slideshow article from the GraphQL content API through Apollo. serializeVariables
 * writes where and limit, the server runs OPERATION_DOCUMENT, and DataAdapter turns the answer's
 * data map into Data. The document's aliases (slideshow, slideshows, relatedContent, item) are the
 * keys the adapter reads, so a rename on one side needs the same rename on the other. rootField
 * takes its selections from ArticleSelections2.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.writeAny

/**
 * One slideshow article, matched by [where] (a GraphQL input object as a map), with its slides and
 * at most [limit] related slideshows: the selections of [ArticleSelections2].
 */
class SlideshowQuery(val where: Map<String, Any?>, val limit: Int) : Query<SlideshowQuery.Data> {

    /**
     * slideshow is null when the answer holds no article.
     */
    class Data(val slideshow: Article?) : Query.Data

    /**
     * related holds only article items; the limit variable caps how many the server returns.
     */
    class Article(val id: String, val title: String?, val slides: List<Slideshow>, val related: List<Item>)

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * where may be any nested map, so writeAny writes it as it stands; limit goes through the Int
     * adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("where")
        writer.writeAny(where)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    override fun adapter(): Adapter<Data> = DataAdapter

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build())
            .selections(ArticleSelections2.__articleQuerySelections)
            .build()

    /** Reads the answer as plain JSON values; of the related documents only the articles are kept. */
    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<Data>() {
        override fun read(data: Map<String, Any?>): Data {
            // A missing or null article yields Data(null) rather than a failure; below, a missing
            // id fails its cast to String.
            val node = data["slideshow"] as Map<String, Any?>? ?: return Data(null)
            val slides = node["slideshows"] as List<Map<String, Any?>>? ?: emptyList()
            // Null edges, and edges without an item, are dropped by mapNotNull below.
            val edges = (node["relatedContent"] as Map<String, Any?>?)?.get("edges") as List<Map<String, Any?>?>? ?: emptyList()
            return Data(
                Article(
                    node["id"] as String,
                    node["title"] as String?,
                    slides.map {
                        // ratio may arrive as an integer or a decimal JSON number, so a ratio of 1
                        // becomes 1.0.
                        Slideshow(
                            it["__typename"] as String, it["title"] as String?, it["url"] as String?,
                            it["urlTemplate"] as String?, it["credit"] as String?, (it["ratio"] as Number?)?.toDouble()
                        )
                    },
                    edges.mapNotNull { it?.get("item") as Map<String, Any?>? }.filter { it["__typename"] == "Article" }.map {
                        // Only Article nodes are kept: edges holding an Article, a Recipe and a
                        // null give one Item.
                        Item(it["__typename"] as String, it["id"] as String?, it["title"] as String?, it["slug"] as String?)
                    },
                )
            )
        }
    }

    companion object {
        const val OPERATION_ID = "slideshow-1"
        const val OPERATION_NAME = "Slideshow"
        /**
         * Each ${'$'} puts a literal dollar sign into the raw string, before each variable name.
         */
        val OPERATION_DOCUMENT = """
            query Slideshow(${'$'}where: ArticleWhere, ${'$'}limit: Int) {
              slideshow: article(where: ${'$'}where) {
                __typename
                ... on Article {
                  title
                  slideshows: medias(where: {type: {eq: IMAGE}}) { __typename ... on Media { title url urlTemplate credit ratio } }
                }
                relatedContent: relatedDocuments(limit: ${'$'}limit, where: {type: {eq: ARTICLE}, format: {eq: SLIDESHOW}}) {
                  total
                  edges {
                    item: node {
                      __typename
                      ... on Article { __typename ... on Article { title slug } id }
                      ... on Author { id } ... on Category { id } ... on Person { id } ... on Recipe { id } ... on RecipeCategory { id }
                    }
                  }
                }
                id
              }
            }
        """.trimIndent()
    }
}
