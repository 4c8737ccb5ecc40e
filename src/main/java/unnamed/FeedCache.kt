/*
 * Keeps a content client, dispatchers, content stores and user preferences, all private.
 */
package unnamed

class FeedCache(
    private val contentClient: ContentClient,
    private val dispatchers: DispatcherSet,
    private val contentStores: ContentStores,
    private val userPreferences: UserPreferences
)
