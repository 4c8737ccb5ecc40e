/*
 * Holds an ad SDK's site configuration (site ID, network ID, ad-call base URL, GET and POST
 * ad-call parameters) and keeps it current from a cached JSON entry or a remote fetch. configure
 * checks the site ID, initializes AdSdkContext, stores the params and calls refreshConfiguration.
 * refreshConfiguration applies the cached JSON from preferences through the params object, then
 * enqueues an OkHttp request when the cache's expiration time has passed, with
 * ConfigurationCallback handling the response. applyRemoteConfiguration copies remote values into
 * the fields and updates the shared remote logger. The companion builds a DeviceIdentity from the
 * advertising provider held by AdSdkContext.
 */
package unnamed

import android.content.Context
import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.smartadserver.android.library.coresdkdisplay.util.SCSConfiguration
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Objects
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * equals and hashCode both depend on siteId, networkId and baseUrl, so changing those fields while
 * an instance sits in a hash-based collection makes it unreachable there.
 */
abstract class BaseSdkConfiguration : ConfigurationSource {

    /**
     * Replaced by applyRemoteConfiguration only when the remote adCallBaseURL is a non-empty
     * string that URLUtil.isValidUrl accepts; otherwise the previous value stays.
     */
    var baseUrl: String? = null
    /**
     * Set by configure only after the positive check; refreshConfiguration uses the passed value
     * to build both the cache key and the request URL.
     */
    var siteId = 0
    /**
     * Stays 0 until a remote configuration supplies a positive Int networkId.
     */
    var networkId = 0

    /**
     * Reading this before applyRemoteConfiguration assigns it throws
     * UninitializedPropertyAccessException; iabFrameworks catches that and returns null.
     */
    lateinit var postParameters: HashMap<String, Any>
    /**
     * Remote GET entries are written into this map key by key, so if it is still unassigned the
     * write throws, is caught, and is reported as error code 2.
     */
    lateinit var getParameters: HashMap<String, String>

    /**
     * While null, refreshConfiguration returns at once without reading the cache or fetching.
     */
    var configParams: ConfigurationParams? = null

    /**
     * Synchronized on this instance, so two configure calls cannot interleave their siteId and
     * configParams writes and refreshes.
     */
    @Synchronized
    fun configure(context: Context, siteId: Int, configParams: ConfigurationParams?) {
        // Rejects 0 and negatives before any field changes, so a bad ID leaves the previous
        // configuration in place.
        if (siteId <= 0) {
            throw SCSConfiguration.ConfigurationException("Invalid siteID: must be > 0.")
        }
        AdSdkContext.initialize(context)
        this.siteId = siteId
        this.configParams = configParams
        // The cached config is applied synchronously, but any fetch is only enqueued, so configure
        // returns before the remote response arrives.
        refreshConfiguration(siteId)
    }

    fun refreshConfiguration(siteId: Int) {
        // Read once into a local, so the whole refresh uses one params object even if configParams
        // is reassigned meanwhile.
        val params = configParams ?: return
        val cacheEntry = params.cacheEntry
        // Stays 0 when there is no cache entry, no stored string or unparsable JSON, which forces
        // a fetch below. Example: a cached expirationDate of 1000 with the clock at 2000 still
        // applies the cached config, then fetches.
        var expirationDate = 0L
        if (cacheEntry != null) {
            // One cache entry per site, e.g. prefix "cfg" and site 42 give the key "cfg-42".
            val key = "${params.cacheKeyPrefix}-$siteId"
            val cached = cacheEntry.context
                .let { ctx -> PreferencesHelper.getInstance(ctx).getString(key, null) }
            if (!cached.isNullOrEmpty()) {
                try {
                    val json = JSONObject(cached)
                    // optLong yields 0 for a missing or non-numeric expirationDate, so the cached
                    // config is still applied yet a fetch follows.
                    expirationDate = json.optLong("expirationDate")
                    // Applied before the expiry check, so even an expired cache is in effect until
                    // the network response is handled.
                    params.applyCachedConfig(json, siteId, false)
                } catch (ignored: JSONException) {
                }
            }
        }
        // Only fetch a new configuration when the cached one has expired
        if (expirationDate <= System.currentTimeMillis()) {
            val url = params.urlTemplate
                .replace(
                    "SITEID_PLACEHOLDER",
                    BundleSelector.buildSiteParam("", siteId)
                )
            var fullUrl = url
            val query = params.parameters
            // Null values are skipped and every pair after the first is prefixed with "&"; keys go
            // in as they are while values pass through QueryBuilder.urlEncode. Example: {a=1,
            // b=null, c=x} yields "?a=1&c=x".
            if (query != null) {
                val sb = StringBuilder()
                for ((key, value) in query) {
                    if (value == null) continue
                    if (sb.isNotEmpty()) sb.append("&")
                    sb.append("$key=${QueryBuilder.urlEncode(value)}")
                }
                fullUrl = "$url?$sb"
            }
            val request = Request.Builder().url(fullUrl).build()
            // The call is enqueued through the Firebase Performance wrapper, so it is recorded
            // there; the response is processed asynchronously by ConfigurationCallback with the
            // same params and siteId.
            FirebasePerfOkHttpClient.enqueue(
                params.httpClient.newCall(request),
                ConfigurationCallback(params, siteId)
            )
        }
    }

    /**
     * Returns the POST entry iabFrameworks as a comma-separated string without brackets or spaces,
     * e.g. a list [2, 5] becomes "2,5". A missing key gives null, as does a value that is null or
     * not an ArrayList, because the failed cast is caught.
     */
    val iabFrameworks: String?
        get() {
            try {
                if (postParameters.containsKey("iabFrameworks")) {
                    return (postParameters["iabFrameworks"] as ArrayList<*>).toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(" ", "")
                }
            } catch (ignored: Exception) {
            }
            return null
        }

    /**
     * Compares only siteId, networkId and baseUrl; parameters, configParams and subclass state are
     * ignored, so instances of different subclasses can be equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is BaseSdkConfiguration -> false
            siteId != other.siteId -> false
            networkId != other.networkId -> false
            else -> baseUrl == other.baseUrl
        }
    }

    /**
     * Applies a remote SDK configuration to this configuration.
     *
     * This method also updates the remote logger configuration if the
     * remote logger configuration is not null.
     *
     * @param remoteConfig The remote configuration.
     * @param remoteLoggerConfig The remote logger configuration.
     */
    fun applyRemoteConfiguration(
        remoteConfig: HashMap<String, Any>,
        remoteLoggerConfig: HashMap<String, Any>?
    ) {
        // If a remote logger is configured, we update its configuration
        if (remoteLoggerConfig != null) {
            // Logger settings are read only when the logger entry is a map; any other shape leaves
            // the remote logger unchanged.
            if (remoteLoggerConfig.containsKey("logger") &&
                remoteLoggerConfig["logger"] is Map<*, *>
            ) {
                // The updates below hold the shared remote logger's monitor, so they are
                // serialized with other code that locks it; the !! throws when no remote logger
                // exists.
                val remoteLogger = AdEventLogger.getRemoteLogger()
                val loggerConfig =
                    remoteLoggerConfig["logger"] as Map<*, *>?
                synchronized(remoteLogger!!) {
                    val url =
                        loggerConfig!!["URL"] as String?
                    if (url != null && !url.isEmpty()) {
                        remoteLogger.url = url
                    }
                    val headers =
                        loggerConfig["customHTTPHeaders"]
                    // A header list replaces the old headers entirely: they are cleared, then
                    // rebuilt only from entries whose name and value are both non-empty strings,
                    // so a list with no valid entry leaves them null. A non-list value keeps the
                    // existing headers.
                    if (headers is List<*>) {
                        remoteLogger.customHttpHeaders = null
                        for (aHeader in headers) {
                            if (aHeader is Map<*, *>) {
                                val headerMap = aHeader as Map<String, Any>?
                                val headerName =
                                    headerMap!!["name"]
                                val headerValue =
                                    headerMap["value"]
                                if (headerName is String && !headerName.isEmpty()
                                    && headerValue is String && !headerValue.isEmpty()
                                ) {
                                    var headerList = remoteLogger.customHttpHeaders
                                    // The list is created on the first valid header and stored
                                    // back on the logger, so later headers append to it.
                                    if (headerList == null) {
                                        headerList = ArrayList()
                                        remoteLogger.customHttpHeaders = headerList
                                    }
                                    val header = HashMap<String, String>()
                                    header["name"] = headerName
                                    header["value"] = headerValue
                                    headerList.add(header)
                                }
                            }
                        }
                    }
                    val minLogLevel =
                        loggerConfig["minLogLevel"]
                    // Only a String value changes the minimum level; any other type keeps the
                    // current one.
                    if (minLogLevel is String) {
                        val minLogLevelEnum = EventSeverity.fromName(minLogLevel)
                        remoteLogger.minLogLevel = minLogLevelEnum
                    }
                    val sendingLogsInterval =
                        loggerConfig["sendingLogsInterval"]
                    if (sendingLogsInterval is Number) {
                        sendingLogsInterval.toLong()
                    }
                    val samplingRates =
                        loggerConfig["samplingRate"]
                    // Each rate is applied on its own and only when numeric; toInt truncates
                    // fractions, e.g. 12.7 becomes 12, and missing keys keep the current rate.
                    if (samplingRates is Map<*, *>) {
                        val rates = samplingRates as Map<String, Any>?
                        val debugRate =
                            rates!!["debug"]
                        val infoRate =
                            rates["info"]
                        val warningRate =
                            rates["warning"]
                        val errorRate =
                            rates["error"]
                        if (debugRate is Number) {
                            remoteLogger.debugRate = debugRate.toInt()
                        }
                        if (infoRate is Number) {
                            remoteLogger.infoRate = infoRate.toInt()
                        }
                        if (warningRate is Number) {
                            remoteLogger.warningRate = warningRate.toInt()
                        }
                        if (errorRate is Number) {
                            remoteLogger.errorRate = errorRate.toInt()
                        }
                    }
                }
            }
        }

        // instantiate reporter for errors tracking
        val eventReporter = AdEventReporter()

        // Checks the latest SDK version
        val latestSDKVersionId = remoteConfig["latestSDKVersionId"]
        if (latestSDKVersionId is Int
            && latestSDKVersionId > 3078
        ) {
            val latestSDKMessage =
                remoteConfig["latestSDKMessage"]
            if (latestSDKMessage is String && !latestSDKMessage.isEmpty()) {
                Objects.toString(latestSDKMessage)
            }
        }

        // Other parameters
        val networkId = remoteConfig["networkId"]
        // Only a positive Int replaces networkId; anything else, including a non-Int number, keeps
        // the old value and sends an error event to the remote logger.
        if (networkId is Int && networkId > 0) {
            this.networkId = networkId
        } else {
            val currentCreative = AdEventLogger.getRemoteLogger().createEvent(
                "Wrong / Missing SiteID",
                EventSeverity.ERROR,
                "remote_configuration_error",
                SharedAdConfiguration.getInstance().baseUrl,
                null
            )
            // createEvent can return null, in which case nothing is logged.
            if (currentCreative != null) {
                AdEventLogger.getRemoteLogger().logEvent(
                    currentCreative,
                    eventReporter.adListener,
                    eventReporter.eventListener,
                    null,
                    6,
                    eventReporter.regularFile,
                    eventReporter.directory
                )
            }
        }

        // ad call base url
        val adCallBaseURL =
            remoteConfig["adCallBaseURL"]
        if (adCallBaseURL is String && adCallBaseURL.length > 0
            && URLUtil.isValidUrl(adCallBaseURL)
        ) {
            this.baseUrl = adCallBaseURL
        }

        // Ad call parameters
        val additionalParams =
            remoteConfig["adCallAdditionalParameters"]
        // Codes passed to reportRemoteConfigError tell where the parameter block failed: 0 when
        // adCallAdditionalParameters is present but not a map, 1 for a bad post entry, 2 for a bad
        // get entry. Absent keys report nothing.
        if (additionalParams is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val parameters = additionalParams as Map<String, Any>
            try {
                val postParams = parameters["post"]
                if (postParams is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val postParameters = postParams as Map<String, Any>
                    // A post map replaces postParameters with a copy, so earlier POST entries
                    // missing from the new map are dropped.
                    this.postParameters = HashMap<String, Any>(postParameters)
                } else if (postParams != null) {
                    eventReporter.reportRemoteConfigError(1)
                }
            } catch (e: Exception) {
                eventReporter.reportRemoteConfigError(1)
            }
            try {
                val getParams = parameters["get"]
                if (getParams is Map<*, *>) {
                    @Suppress("UNCHECKED_CAST")
                    val getParameters = getParams as Map<String, Any>
                    var error = false
                    // String values are merged one at a time, so valid keys are kept even when
                    // others fail; any non-string values cause a single code-2 report after the
                    // loop. Keys absent remotely keep their earlier values.
                    for (key in getParameters.keys) {
                        if (getParameters[key] is String) {
                            this.getParameters[key] = getParameters[key] as String
                        } else {
                            error = true
                        }
                    }
                    if (error) {
                        eventReporter.reportRemoteConfigError(2)
                    }
                } else if (getParams != null) {
                    eventReporter.reportRemoteConfigError(2)
                }
            } catch (e: Exception) {
                eventReporter.reportRemoteConfigError(2)
            }
        } else if (additionalParams != null) {
            eventReporter.reportRemoteConfigError(0)
        }

        // Logged on every call, even when neither networkId nor baseUrl changed.
        InstanceFactory.getInstance().logTagged(
            "wn8",
            "configuration successful updated with networkId=" + this.networkId +
                    " / baseUrl=" + this.baseUrl
        )
    }

    /**
     * Hashes the three fields equals compares, padded with fixed constants, so equal instances get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf(false, false, null, null, baseUrl, siteId, networkId)
        )
    }

    companion object {
        /**
         * Advertising identity.
         */
        @JvmStatic
        fun createDeviceIdentity(): DeviceIdentity {
            // Requires AdSdkContext to hold a context, such as after configure; otherwise this
            // throws.
            val appContext = AdSdkContext.context
                ?: throw IllegalStateException("Application context is null and was not initialized")

            val identity = DeviceIdentity()
            // Held weakly so the identity does not keep the context alive.
            identity.contextRef = WeakReference(appContext)
            identity.localID = null

            var advertisingId: String? = null
            // The provider is read and invoked while holding the AdSdkContext class monitor, so
            // the call is serialized with any other code synchronized on that class.
            synchronized(AdSdkContext::class.java) {
                val provider = AdSdkContext.advertisingProvider
                if (provider != null) {
                    try {
                        val contextClazz = Context::class.java
                        // The provider's type is unknown here, so getAdvertisingID(Context) is
                        // found by reflection; getDeclaredMethod sees only methods declared on the
                        // provider's own class. Any failure, including a missing method or a
                        // non-String result, is logged and leaves the ID null.
                        val getAdvertisingID = provider.javaClass
                            .getDeclaredMethod(
                                "getAdvertisingID",
                                contextClazz
                            )
                        advertisingId = getAdvertisingID.invoke(
                            AdSdkContext.advertisingProvider, appContext
                        ) as String?
                    } catch (e: Exception) {
                        InstanceFactory.getInstance().logTagged(
                            "qp8",
                            "Can not retrieve advertising ID due to Exception: $e"
                        )
                    }
                    // An all-zero advertising ID means no usable ID
                    if ("00000000-0000-0000-0000-000000000000"
                            .equals(advertisingId, ignoreCase = true)
                    ) {
                        advertisingId = null
                    }
                }
            }
            identity.advertisingId = advertisingId
            // A null or empty ID falls back to UNKNOWN type and source with the fixed id below.
            if (advertisingId != null && advertisingId.length > 0) {
                identity.idType = IdType.ADVERTISING_ID
                identity.idSource = IdSource.ADVERTISING_ID
                identity.id = advertisingId
            } else {
                identity.idType = IdType.UNKNOWN
                identity.idSource = IdSource.UNKNOWN
                identity.id = "0000000000000000"
            }
            return identity
        }
    }
}
