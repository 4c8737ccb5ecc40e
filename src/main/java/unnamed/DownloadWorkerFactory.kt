/*
 * Holds what download workers are built from: context, storage, scheduler, user preferences,
 * content stores, HTTP client and dispatchers. It has no methods.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class DownloadWorkerFactory(
    private val context: Context,
    private val downloadStorage: DownloadStorage,
    private val downloadScheduler: DownloadScheduler,
    private val userPreferences: UserPreferences,
    private val contentStores: ContentStores,
    private val client: OkHttpClient,
    private val dispatchers: DispatcherSet
)
