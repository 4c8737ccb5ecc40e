/*
 * Holds the stores, repository, dispatchers, synchronizer, API and network monitor it is given;
 * declares no methods.
 */
package unnamed

class CategorySyncer(
    private val contentStores: ContentStores,
    private val contentRepository: ContentRepository,
    private val dispatchers: DispatcherSet,
    private val storeSynchronizer: StoreSynchronizer,
    private val contentApi: ContentApi,
    private val networkMonitor: NetworkMonitor
)
