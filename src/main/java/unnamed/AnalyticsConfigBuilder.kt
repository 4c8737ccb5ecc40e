/*
 * Gathers the analytics setup: provider lists to append to, debug flag, scheme, consent reader and
 * a callback.
 */
package unnamed

import android.app.Application

class AnalyticsConfigBuilder(val application: Application) {
    val providers = ArrayList<Lazy<*>?>()
    val extraProviders = ArrayList<Lazy<*>?>()
    var debug = false
    var scheme: String? = null
    var consentReader: ConsentReader? = null
    var callback: (() -> Unit)? = null
}
