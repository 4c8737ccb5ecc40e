/*
 * Holds content stores and API, a network monitor, a download scheduler, dispatchers and an
 * offline manager as private dependencies.
 */
package unnamed

class ArticleSyncer(
    private val contentStores: ContentStores,
    private val contentApi: ContentApi,
    private val networkMonitor: NetworkMonitor,
    private val downloadScheduler: DownloadScheduler,
    private val dispatchers: DispatcherSet,
    private val offlineManager: OfflineManager
)
