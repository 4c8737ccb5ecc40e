package unnamed

/** A content block's articles, as the content API lists them (an entry may be null). */
data class ArticleContent(val content: List<ArticleNode?>)
