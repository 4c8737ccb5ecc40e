/*
 * Wraps a ContentApi and a StoreSynchronizer, both private and given at construction.
 */
package unnamed

class ContentRepository(private val contentApi: ContentApi, private val storeSynchronizer: StoreSynchronizer)
