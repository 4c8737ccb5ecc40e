package unnamed

import android.app.Application

class AnalyticsConfigBuilder(val application: Application) {
    val providers = ArrayList<xv4<*>?>()
    val extraProviders = ArrayList<xv4<*>?>()
    var debug = false
    var scheme: String? = null
    var consentReader: ConsentReader? = null
    var callback: (() -> Unit)? = null
}
