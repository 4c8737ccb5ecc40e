/*
 * Exposes the application context given at construction as a public read-only property.
 */
package unnamed

import android.content.Context

class CoroutineContext2(val appContext: Context)
