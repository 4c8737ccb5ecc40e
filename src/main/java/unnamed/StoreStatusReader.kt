/*
 * Keeps a StoreClient and declares no further members.
 */
package unnamed

class StoreStatusReader(private val storeClient: StoreClient)
