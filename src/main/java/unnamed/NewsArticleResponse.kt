package unnamed

/** The content API's answer for one article. */
class NewsArticleResponse(val article: NewsArticleDto)
