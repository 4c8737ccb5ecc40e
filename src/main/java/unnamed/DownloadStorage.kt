/*
 * Holds a context and the content stores, with no other members or methods.
 */
package unnamed

import android.content.Context

class DownloadStorage(private val context: Context, private val contentStores: ContentStores)
