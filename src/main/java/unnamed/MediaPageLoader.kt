/*
 * Keeps as private fields the content stores, API, dispatchers, network monitor, image loader,
 * renderer registry and download scheduler it is built with.
 */
package unnamed

class MediaPageLoader(
    private val contentStores: ContentStores,
    private val offlineManager: OfflineManager,
    private val contentApi: ContentApi,
    private val dispatchers: DispatcherSet,
    private val networkMonitor: NetworkMonitor,
    private val imageLoader: ImageLoader,
    private val mediaRendererRegistry: MediaRendererRegistry,
    private val downloadScheduler: DownloadScheduler
)
