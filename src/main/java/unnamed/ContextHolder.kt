/*
 * An ApiConfig that keeps an Android context as a private property.
 */
package unnamed

import android.content.Context

class ContextHolder(private val context: Context) : ApiConfig
