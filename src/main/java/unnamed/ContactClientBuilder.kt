package unnamed

import okhttp3.OkHttpClient

/** Collects the contact client's settings before they are copied into [ContactClient]. */
class ContactClientBuilder(private val flags: Int) {
    var appId: ContactAppId? = null
    var okhttp: OkHttpClient? = null
    var customHeader: String? = null
    var url: String? = null
    var customField: String? = null
    var extraFields: HashMap<*, *>? = null
}
