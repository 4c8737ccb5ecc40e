/*
 * Holds the settled analytics setup: consent reader, app, provider lists and debug flag.
 */
package unnamed

import android.app.Application

class AnalyticsConfig {
    var consentReader: ConsentReader? = null
    var application: Application? = null
    var providers: List<Lazy<*>?> = emptyList()
    var extraProviders: List<Lazy<*>?> = emptyList()
    var debug = false
}
