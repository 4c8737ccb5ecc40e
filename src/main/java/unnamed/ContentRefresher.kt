/*
 * Holds the content stores, the content repository and a dispatcher set as private properties.
 */
package unnamed

class ContentRefresher(
    private val contentStores: ContentStores,
    private val contentRepository: ContentRepository,
    private val dispatchers: DispatcherSet
)
