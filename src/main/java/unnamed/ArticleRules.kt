package unnamed

object ArticleRules {
    /** An article is for subscribers when it has the "premium" qualifier. */
    fun isRestricted(qualifierSlugs: List<String>?): Boolean = qualifierSlugs.orEmpty().contains("premium")

    fun isRestricted(article: NewsArticleDto): Boolean = isRestricted(article.qualifierSlugs)
}
