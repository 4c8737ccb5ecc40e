package unnamed

/** Where the account API is and the keys its calls carry. */
open class ApiSettings {
    var apiUrl: String? = null
    var awsAppId: String? = null
    var pmcApiKey: String? = null
    var authToken: Lazy<*>? = null
}
