// Stands in for the content API (GraphQL over Apollo, unnamed.ContentApiClient): the dispatcher of
// an OkHttp MockWebServer, answering the app's news operations from ContentCatalog.
package contentserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import magazinebackend.solidPicture
import java.awt.Color

/**
 * Answers by operation name, read from the query string of a GET or the JSON body of a POST.
 * Article lists are filtered by the `where` variable (category id, formats, excluded qualifiers,
 * tag slug, words searched in the title or the tags), sorted by the `sort` variable and paged by
 * `limit` and the `cursor` of the last edge seen. An article's page is found by its id or its
 * page address, with its body, authors, videos and related articles; a slideshow by its id, with
 * its slides and the other slideshows. A user, by the bearer token,
 * has the video subscriptions of ContentCatalog.videoSubscribers and the video submitted last.
 * Pictures have addresses on this server, which answers each with a plain picture of one colour.
 */
class ContentServerDispatcher : Dispatcher() {
    private val gson = Gson()

    /** The video each user (by access token) submitted last: its id and address. */
    private val submittedVideos = java.util.concurrent.ConcurrentHashMap<String, Pair<String, String?>>()

    /** This server's address, without a trailing slash, before the pictures' paths. */
    @Volatile
    private var origin = ""

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(404)
        origin = url.resolve("/").toString().removeSuffix("/")
        if (url.encodedPath.startsWith("/images/")) return image(url.encodedPath)
        val operation: String?
        val variables: Map<String, Any?>
        if (request.method == "GET") {
            operation = url.queryParameter("operationName")
            variables = parseObject(url.queryParameter("variables"))
        } else {
            val body = parseObject(request.body.readUtf8())
            operation = body["operationName"] as String?
            @Suppress("UNCHECKED_CAST")
            variables = body["variables"] as Map<String, Any?>? ?: emptyMap()
        }
        return when (operation) {
            "NewsList" -> data(mapOf("newsList" to connection(articles(variables))))
            "NewsDetail" -> data(mapOf("article" to articlePage(variables["id"] as String?, variables["url"] as String?)))
            "Slideshow" -> data(mapOf("slideshow" to slideshow(variables)))
            "Categories" -> data(mapOf("categories" to (listOf(ContentCatalog.home) + ContentCatalog.categories).map {
                mapOf("id" to it.id, "slug" to it.slug, "title" to it.title, "root" to (it === ContentCatalog.home))
            }))
            "User" -> data(mapOf("user" to bearer(request)?.let { token ->
                mapOf("paymentSubscriptions" to mapOf("subscriptions" to ContentCatalog.videoSubscribers[token].orEmpty()))
            }))
            "SubmitVideo" -> bearer(request)?.let { token ->
                val id = variables["id"] as String? ?: "v-${submittedVideos.size + 1}"
                submittedVideos[token] = id to variables["videoUrl"] as String?
                data(mapOf("submitVideo" to id))
            } ?: status(401)
            "VideoUrl" -> data(mapOf("video" to bearer(request)?.let { submittedVideos[it] }?.let { (_, url) ->
                mapOf("source" to mapOf("url" to url))
            }))
            else -> json(mapOf("errors" to listOf(mapOf("message" to "Unknown operation $operation"))))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun articles(variables: Map<String, Any?>): List<Pair<String, CatalogArticle>> {
        val where = variables["where"] as Map<String, Any?>? ?: emptyMap()
        val categoryId = ((where["category"] as Map<String, Any?>?)?.get("id") as Map<String, Any?>?)?.get("eq")
        val formats = (where["format"] as Map<String, Any?>?)?.get("in") as List<String>?
        val excludedQualifiers = ((where["qualifiers"] as Map<String, Any?>?)?.get("slug") as Map<String, Any?>?)
            ?.get("nin") as List<String>? ?: emptyList()
        val tagSlug = ((where["tags"] as Map<String, Any?>?)?.get("slug") as Map<String, Any?>?)?.get("eq")
        val search = (where["search"] as String?)?.lowercase()
        val sort = variables["sort"] as Map<String, Any?>? ?: emptyMap()
        val byViews = sort["field"] == "mostPopularSort"
        val ascending = sort["order"] == "ASC"

        var list = ContentCatalog.articles.filter { article ->
            (categoryId == null || article.category.id == categoryId) &&
                (formats == null || article.format in formats) &&
                article.qualifiers.none { it in excludedQualifiers } &&
                (tagSlug == null || article.tags.any { it.first == tagSlug }) &&
                (search == null || search in article.title.lowercase() || article.tags.any { search in it.second.lowercase() })
        }
        list = if (byViews) list.sortedBy { it.views } else list.sortedBy { it.publishedAt }
        if (!ascending) list = list.reversed()
        val after = variables["cursor"] as String?
        val start = if (after == null) 0 else list.indexOfFirst { cursorOf(it) == after } + 1
        val limit = (variables["limit"] as Number?)?.toInt() ?: DEFAULT_LIMIT
        return list.drop(start).take(limit).map { cursorOf(it) to it }
    }

    private fun cursorOf(article: CatalogArticle) = "c-" + article.id

    private fun connection(edges: List<Pair<String, CatalogArticle>>) = mapOf(
        "__typename" to "ArticleConnection",
        "edges" to edges.map { (cursor, article) ->
            mapOf("__typename" to "ArticleEdge", "cursor" to cursor, "node" to article(article))
        }
    )

    private fun article(article: CatalogArticle): Map<String, Any?> = mapOf(
        "__typename" to "Article",
        "id" to article.id,
        "category" to mapOf(
            "__typename" to "Category",
            "id" to article.category.id,
            "slug" to article.category.slug,
            "title" to article.category.title
        ),
        "url" to mapOf("__typename" to "Url", "publicId" to article.publicId, "path" to article.url),
        "title" to article.title,
        "lead" to article.lead,
        "publishedAt" to article.publishedAt,
        "editedAt" to article.publishedAt,
        "format" to article.format,
        "qualifiers" to article.qualifiers.map { mapOf("id" to it, "slug" to it, "title" to it) },
        "body" to mapOf("readingTime" to article.readingTime),
        "tags" to article.tags.map { (slug, title) -> mapOf("__typename" to "Tag", "slug" to slug, "title" to title) },
        "slideshows" to article.slideshowUrls.map { mapOf("__typename" to "Media", "id" to it, "url" to it) },
        "pictures" to article.images.map(::picture),
        "videos" to article.videoIds.map { mapOf("__typename" to "Media", "id" to it, "url" to "https://video.example.org/$it") }
    )

    private fun picture(image: CatalogImage) = mapOf(
        "__typename" to "Media",
        "title" to image.title,
        "url" to origin + image.path,
        "urlTemplate" to origin + image.path.removeSuffix(".jpg") + "_{width}x{height}.jpg",
        "credit" to image.credit,
        "ratio" to image.ratio
    )

    /** A slideshow article by the id of `where`, its slides, and the other slideshows as its related content, at most `limit`. */
    @Suppress("UNCHECKED_CAST")
    private fun slideshow(variables: Map<String, Any?>): Map<String, Any?>? {
        val id = ((variables["where"] as Map<String, Any?>?)?.get("id") as Map<String, Any?>?)?.get("eq")
        val article = ContentCatalog.articles.find { it.id == id && it.format == "SLIDESHOW" } ?: return null
        val related = ContentCatalog.articles.filter { it.format == "SLIDESHOW" && it !== article }
            .take((variables["limit"] as Number?)?.toInt() ?: DEFAULT_LIMIT)
        return mapOf(
            "__typename" to "Article",
            "id" to article.id,
            "title" to article.title,
            "slideshows" to article.slides.map(::picture),
            "relatedContent" to mapOf(
                "total" to related.size,
                "edges" to related.map { mapOf("item" to mapOf("__typename" to "Article", "id" to it.id, "title" to it.title, "slug" to it.id)) }
            )
        )
    }

    private fun articlePage(id: String?, url: String?): Map<String, Any?>? {
        val article = ContentCatalog.articles.find { it.id == id || (url != null && it.url == url) } ?: return null
        return article(article) + mapOf(
            "lead" to article.lead,
            "body" to mapOf("readingTime" to article.readingTime, "html" to article.body, "scripts" to null),
            "authors" to article.authors.map { mapOf("__typename" to "Author", "id" to it.id, "name" to it.name) },
            "videos" to article.videoIds.map {
                mapOf("__typename" to "Media", "id" to it, "title" to "Vidéo $it", "providerName" to "Dailymotion", "caption" to null)
            },
            "related" to article.related.mapNotNull { relatedId -> ContentCatalog.articles.find { it.id == relatedId } }.map(::article)
        )
    }

    /** A picture of one colour, which the [path] picks, for every address under /images/. */
    private fun image(path: String) = solidPicture(300, 200, Color.getHSBColor((path.hashCode() and 0xFF) / 255f, 0.45f, 0.8f))

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.removePrefix("Bearer ")

    private fun parseObject(text: String?): Map<String, Any?> {
        if (text.isNullOrBlank()) return emptyMap()
        @Suppress("UNCHECKED_CAST")
        return gson.fromJson(JsonParser.parseString(text), Map::class.java) as Map<String, Any?>
    }

    private fun data(data: Any) = json(mapOf("data" to data))

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        const val DEFAULT_LIMIT = 20
    }
}
