package unnamed

import android.app.Application

class AnalyticsConfig {
    var consentReader: ConsentReader? = null
    var application: Application? = null
    var providers: List<xv4<*>?> = emptyList()
    var extraProviders: List<xv4<*>?> = emptyList()
    var debug = false
}
