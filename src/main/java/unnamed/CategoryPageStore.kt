/*
 * Holds a content client, category store and dispatchers; declares no methods.
 */
package unnamed

class CategoryPageStore(
    private val contentClient: ContentClient,
    private val categoryStore: CategoryStore,
    private val dispatchers: DispatcherSet
)
