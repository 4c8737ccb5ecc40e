package unnamed

import android.content.Context

/**
 * Holds an Android context privately; it declares no members that use it.
 */
class LocalStorage(private val context: Context)
