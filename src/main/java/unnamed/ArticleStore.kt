/*
 * Holds a content client, a category store and dispatchers as private dependencies.
 */
package unnamed

class ArticleStore(
    private val contentClient: ContentClient,
    private val categoryStore: CategoryStore,
    private val dispatchers: DispatcherSet
)
