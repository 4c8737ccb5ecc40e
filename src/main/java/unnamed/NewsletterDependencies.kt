/*
 * Groups the newsletter operations, subscription token provider and network info into one holder.
 */
package unnamed

class NewsletterDependencies(
    val newsletterOperations: NewsletterOperations,
    val tokenProvider: SubscriptionTokenProvider,
    val networkInfo: NetworkInfo,
)
