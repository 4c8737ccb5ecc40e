package unnamed

import android.content.Context

class OfflineManager(
    private val context: Context,
    private val downloadScheduler: DownloadScheduler,
    private val eventChannel: EventChannel,
    private val contentStores: ContentStores,
    private val contentApi: ContentApi,
    private val storeSynchronizer: StoreSynchronizer,
    private val downloadWorkerFactory: DownloadWorkerFactory,
    private val eventTracker: EventTracker,
    private val dispatchers: DispatcherSet,
    private val feedLoader: FeedLoader,
    private val feedCache: FeedCache
)
