/*
 * Keeps an Android context as its only property, which is private.
 */
package unnamed

import android.content.Context

class ContextAnalyticsProvider(private val context: Context)
