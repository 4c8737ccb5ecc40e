/*
 * Keeps the content stores and a dispatcher set; it declares no further members.
 */
package unnamed

class StoreSynchronizer(private val contentStores: ContentStores, private val dispatchers: DispatcherSet)
