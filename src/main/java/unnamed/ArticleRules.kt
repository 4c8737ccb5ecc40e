package unnamed

object ArticleRules {
    /** An article is for subscribers when it has the "premium" qualifier. */
    fun isRestricted(article: NewsArticleDto): Boolean = article.qualifierSlugs.orEmpty().contains("premium")
}
