/*
 * A ReadInProgressMagazineRepository that only holds content stores and API, dispatchers, local
 * storage, an offline manager and a network monitor.
 */
package unnamed

class ArticlePrefetcher(
    private val contentStores: ContentStores,
    private val contentApi: ContentApi,
    private val dispatchers: DispatcherSet,
    private val localStorage: LocalStorage,
    private val offlineManager: OfflineManager,
    private val networkMonitor: NetworkMonitor
) : ReadInProgressMagazineRepository
