/*
 * Holds a context and the download storage, with no methods of its own.
 */
package unnamed

import android.content.Context

class DownloadScheduler(private val context: Context, private val downloadStorage: DownloadStorage)
