package unnamed

import okhttp3.OkHttpClient

/** The contact form client's settings, set once at start-up before the form is used. */
object ContactClient {
    @JvmField
    var appId: ContactAppId? = null

    @JvmField
    var okhttp: OkHttpClient? = null

    @JvmField
    var customHeader: String? = null

    @JvmField
    var endpoint: String? = null

    @JvmField
    var customField: String? = null

    @JvmField
    var extraFields: HashMap<*, *>? = null

    @JvmField
    var repository: ContactService? = null
}
