package unnamed

/** Loads the newsletters of [items] (all of them when empty) with the user's choice. */
class ArticleLoadBlock(
    private val repository: NewsletterDependencies,
    private val items: List<*>,
) : suspend () -> List<Newsletter> {
    override suspend fun invoke(): List<Newsletter> = repository.newsletterOperations.newsletters(items)
}
