/*
 * Keeps a StoreClient and a StoreConfig; it declares no further members.
 */
package unnamed

class StoreRestorer(private val storeClient: StoreClient, private val storeConfig: StoreConfig)
