package unnamed

import com.apollographql.apollo3.exception.ApolloException
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.time.OffsetDateTime

/** Fetches an article's page from the content API; [pageTemplate] is the page it is shown in. */
class NewsDetailRepository(private val apiClient: ContentApiClient, val pageTemplate: () -> HtmlContent) {

    /** The article and its related news; an unknown article or a failed request gives a failed result. */
    suspend fun fetchDetail(id: String?, url: String?): RemoteResult<Pair<NewsDetail, List<NewsItem>>> =
        try {
            val response = apiClient.apolloClient.query(NewsDetailQuery(id, url)).execute()
            val article = response.data?.article
            if (article == null) {
                RemoteResult(null, ApolloException(response.errors?.firstOrNull()?.message ?: "No article"))
            } else {
                RemoteResult(toNewsDetail(article) to article.related.map { NewsRemoteRepositoryImpl.toNewsItem(ArticleEdge("", it)) }, null)
            }
        } catch (e: ApolloException) {
            RemoteResult(null, e)
        }

    companion object {
        /**
         * The page's header is the article's lead and its picture the first one, with its credit;
         * premium when the article has the "premium" qualifier; not saved yet.
         */
        fun toNewsDetail(article: NewsDetailQuery.Article): NewsDetail {
            val node = article.node
            val picture = node.pictures.firstOrNull()
            val news = NewsContent2(
                node.id, node.publicId, node.title, article.lead, article.html, article.scripts, node.categoryTitle, node.url,
                node.publishedAt?.let { OffsetDateTime.parse(it) }, node.readingTime, article.authors,
                picture?.url, picture?.urlTemplate, picture?.ratio?.toFloat(), null, picture?.credit,
                ArticleRules.isRestricted(node.qualifierSlugs), false, false, null,
            )
            return NewsDetail(news, node.tags.map { Tag(it.title, it.slug) }, article.videos)
        }
    }
}
