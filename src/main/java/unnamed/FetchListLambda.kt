/*
 * Runs an article load for the given items through tryWithToken, with the repository's network
 * info and token provider.
 */
package unnamed

import kotlin.collections.List

class FetchListLambda(
    private val repository: NewsletterDependencies,
    private val items: List<*>
) {
    suspend operator fun invoke(): Any? =
        tryWithToken(repository.networkInfo, repository.tokenProvider, ArticleLoadBlock(repository, items))
}
