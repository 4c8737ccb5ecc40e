package unnamed

import com.apollographql.apollo3.exception.ApolloException
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** Lists fetched here carry the saved flags of [newsStore] (slideshow lists, which show no star, go without). */
class NewsRemoteRepositoryImpl(private val apiClient: ContentApiClient, private val newsStore: NewsStore? = null) : NewsRemoteRepository {

    /** One page of the newest (or [mostPopular]) news, of [category] (all categories when null), after [cursor]. */
    suspend fun fetchNews(
        category: Category?,
        limit: Int,
        cursor: String?,
        formats: List<String>,
        excludedQualifiers: List<String>,
        mostPopular: Boolean = false
    ): RemoteResult<List<NewsItem>> {
        val categoryFilter = category?.let { mapOf("category" to mapOf("id" to mapOf("eq" to it.apiId))) }
        val where = filters(formats, excludedQualifiers) + categoryFilter.orEmpty()
        return fetchList(NewsListQuery(cursor, limit, if (mostPopular) MOST_POPULAR_FIRST else NEWEST_FIRST, where))
    }

    /** The first [limit] newest news whose title or tags match [text]. */
    suspend fun searchNews(
        text: String,
        limit: Int,
        formats: List<String>,
        excludedQualifiers: List<String>
    ): RemoteResult<List<NewsItem>> =
        fetchList(NewsListQuery(null, limit, NEWEST_FIRST, filters(formats, excludedQualifiers) + ("search" to text)))

    /** One page of the newest news of the tag [tagSlug], after [cursor]. */
    suspend fun fetchTagNews(
        tagSlug: String,
        limit: Int,
        cursor: String?,
        formats: List<String>,
        excludedQualifiers: List<String>
    ): RemoteResult<List<NewsItem>> = fetchList(
        NewsListQuery(cursor, limit, NEWEST_FIRST, filters(formats, excludedQualifiers) + ("tags" to mapOf("slug" to mapOf("eq" to tagSlug))))
    )

    /** The slideshow article [id] with its slides and at most [relatedLimit] related slideshows. */
    suspend fun fetchSlideshow(id: String?, relatedLimit: Int): RemoteResult<SlideshowQuery.Article> =
        try {
            val response = apiClient.apolloClient.query(SlideshowQuery(mapOf("id" to mapOf("eq" to id)), relatedLimit)).execute()
            val slideshow = response.data?.slideshow
            RemoteResult(slideshow, if (slideshow == null) ApolloException(response.errors?.firstOrNull()?.message ?: "No slideshow") else null)
        } catch (e: ApolloException) {
            RemoteResult(null, e)
        }

    private fun filters(formats: List<String>, excludedQualifiers: List<String>) = buildMap<String, Any?> {
        if (formats.isNotEmpty()) put("format", mapOf("in" to formats))
        if (excludedQualifiers.isNotEmpty()) put("qualifiers", mapOf("slug" to mapOf("nin" to excludedQualifiers)))
    }

    /** An answer without a list, or a failed request, gives a failed result. */
    private suspend fun fetchList(query: NewsListQuery): RemoteResult<List<NewsItem>> =
        try {
            val response = apiClient.apolloClient.query(query).execute()
            val connection = response.data?.newsList
            if (connection == null) {
                RemoteResult(null, ApolloException(response.errors?.firstOrNull()?.message ?: "No news list"))
            } else {
                val items = connection.edges.map(::toNewsItem)
                RemoteResult(newsStore?.withStoredSavedState(items) ?: items, null)
            }
        } catch (e: ApolloException) {
            RemoteResult(null, e)
        }

    companion object {
        private val NEWEST_FIRST = mapOf("field" to "publishedAt", "order" to "DESC")
        private val MOST_POPULAR_FIRST = mapOf("field" to "mostPopularSort", "order" to "DESC")

        /**
         * Maps one edge to a [NewsItem] not yet stored (not saved), whose id is drawn from the
         * article id so that the items of a list stay apart: the first picture, the first tag,
         * the first slideshow; premium when the article has the "premium" qualifier.
         */
        fun toNewsItem(edge: ArticleEdge): NewsItem {
            val node = edge.node
            val picture = node.pictures.firstOrNull()
            val tag = node.tags.firstOrNull()
            val publicationDate = node.publishedAt?.let { OffsetDateTime.parse(it) }
                ?: Instant.EPOCH.atOffset(ZoneOffset.UTC)
            return NewsItem(
                node.id.hashCode().toLong(), node.id, node.publicId, edge.cursor, node.title, node.categoryTitle, publicationDate,
                picture?.url, picture?.urlTemplate, picture?.ratio?.toFloat(), null, null,
                node.readingTime, node.videoCount.toLong(), node.slideshowUrls.firstOrNull(), node.url,
                false, null, tag?.title, tag?.slug, ArticleRules.isRestricted(node.qualifierSlugs)
            )
        }
    }
}
