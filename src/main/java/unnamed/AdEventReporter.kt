/*
 * Reports ad lifecycle events through the AdEventLogger singleton, and by constructor also acts as
 * a file-metadata holder or a Crashlytics data-collection flag. Its untyped fields are reused per
 * mode, which type records. Each report method builds EventParameter values and asks createEvent
 * for an event with the configured base URL. It logs that event only when it is non-null, together
 * with a listener, a format, the response or asset and a result code. reportAdResponse and
 * reportMediaInfo clear their start Date, so each needs a new one set before it reports again.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.smartadserver.android.library.exception.SASException
import java.util.Date

class AdEventReporter {
    // Set by each constructor; toString describes file metadata only when it is 2.
    var type: Int = 0
    /**
     * Meaning depends on the mode. In file mode regularFile and directory are file flags. In ad
     * mode regularFile steers response preparation and result codes. In Crashlytics mode
     * regularFile turns true once collection is enabled, and directory records whether the setting
     * came from the manifest.
     */
    var regularFile = false
    var directory = false
    /**
     * The untyped fields are cast back where they are used, so each method expects the type its
     * mode stored; reportAdResponse, for example, needs startTime to be a Date.
     */
    var startTime: Any? = null
    var byteCount: Any? = null
    var adListener: Any? = null
    var eventListener: Any? = null
    var lastAccessedAt: Any? = null
    var extras: Any? = null

    /**
     * Application mode (type 3): startTime keeps the Application, and adListener and eventListener
     * start as two empty lists.
     */
    constructor(application: Application) {
        type = 3
        startTime = application
        adListener = ArrayList<Any>()
        eventListener = ArrayList<Any>()
    }

    /**
     * File-metadata mode (type 2): size and the three timestamps go into byteCount, adListener,
     * eventListener and lastAccessedAt, which toString prints under their file names; extras gets
     * a copy of the map.
     */
    constructor(regularFile: Boolean, directory: Boolean, startTime: FilePath?, sizeBytes: Long?, createdAt: Long?, lastModifiedAt: Long?, lastAccessedAt: Long?, extras: Map<*, *>) {
        type = 2
        this.regularFile = regularFile
        this.directory = directory
        this.startTime = startTime
        this.byteCount = sizeBytes
        this.adListener = createdAt
        this.eventListener = lastModifiedAt
        this.lastAccessedAt = lastAccessedAt
        this.extras = extras.toMap()
    }

    /**
     * Delegates to the ad-mode constructor with regularFile false and no listener.
     */
    constructor() : this(false, null) {
        type = 1
    }

    constructor(regularFile: Boolean, adListener: AdListener?) {
        type = 1
        // reportResponseParseError passes these empty strings as its two extra EventParameter
        // strings.
        lastAccessedAt = ""
        extras = ""
        directory = false
        this.regularFile = regularFile
        this.adListener = adListener
    }

    /**
     * Same file-metadata mode with an empty extras map, so toString leaves extras out.
     */
    constructor(regularFile: Boolean, directory: Boolean, startTime: FilePath?, sizeBytes: Long?, createdAt: Long?, lastModifiedAt: Long?, lastAccessedAt: Long?) : this(regularFile, directory, startTime, sizeBytes, createdAt, lastModifiedAt, lastAccessedAt, emptyMap<Any, Any>()) {
        type = 2
    }

    /**
     * Logs the milliseconds since the Date in startTime as response_time and does nothing without
     * one. A responseSize of -1 leaves response_size out. Example: a start 250 ms ago and a size
     * of 1200 log response_time 250 and response_size 1200.
     */
    fun reportAdResponse(response: AdResponse?, responseSize: Long, code: Int) {
        if (startTime == null) return
        val responseTime = Date().time - (startTime as Date).time
        val mapOf = HashMap<String, Any>()
        mapOf["response_time"] = responseTime
        if (responseSize != -1L) {
            mapOf["response_size"] = responseSize
        }
        val parameter = EventParameter(mapOf)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        if (regularFile && response != null) {
            response.prepareForLogging()
        }
        val event = AdEventLogger.getInstance().createEvent("Ad call response", EventSeverity.INFO, "ad_call_response", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, response, code, regularFile, directory)
        }
        // Clearing the start time and both listeners makes a repeated call return early until a
        // new start time is set.
        startTime = null
        adListener = null
        eventListener = null
    }

    /**
     * Picks the result code: 3 for any response in regularFile mode, 4 when the response has an
     * asset, 3 when its extra parameters hold an rtb entry, 2 otherwise, and 6 with no response.
     * Example: regularFile false, no asset and no rtb entry give 2.
     */
    fun resolveErrorCode(response: AdResponse?): Int {
        return if (regularFile && response != null) 3
        else if (response != null && response.asset() != null) 4
        else if (response != null) (if (response.extraParameters() == null || response.extraParameters()?.get("rtb") == null) 2 else 3)
        else 6
    }

    /**
     * Uses the explicit setting in extras when there is one. Otherwise the Firebase app in
     * byteCount decides, and an IllegalStateException from it counts as disabled. Runs under this
     * object's monitor.
     */
    @Synchronized
    fun isCrashlyticsEnabled(): Boolean {
        var enabled: Boolean
        if (this.extras as Boolean? != null) {
            enabled = this.extras as Boolean
        } else {
            enabled = false
            try {
                enabled = (byteCount as FirebaseAppInstance).isDataCollectionEnabled()
            } catch (ise: IllegalStateException) {
            }
        }
        // The source label is the global Firebase setting when extras is null, the manifest flag
        // when directory is set, and the API otherwise.
        val source: String
        if (this.extras as Boolean? == null) {
            source = "global Firebase setting"
        } else if (directory) {
            source = "firebase_crashlytics_collection_enabled manifest flag"
        } else {
            source = "API"
        }

        // The formatted message is built but not used.
        String.format("Crashlytics automatic data collection %s by %s.", if (enabled) "ENABLED" else "DISABLED", source)
        return enabled
    }

    /**
     * Logs the exception text as an error with code 6 and no response, using the stored listener
     * and format.
     */
    fun reportAdCallError(e: Exception) {
        val parameter = EventParameter(e.toString(), null, null, null, 0)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        val event = AdEventLogger.getInstance().createEvent("Ad call error", EventSeverity.ERROR, "ad_call_error", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    /**
     * Non-null listener and format arguments take precedence over the stored ones.
     */
    fun reportAdCallTimeout(e: Exception, listener: AdListener?, format: AdFormat?) {
        val parameter = EventParameter(e.toString(), null, null, null, 0)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        val event = AdEventLogger.getInstance().createEvent("Ad call timeout", EventSeverity.WARNING, "ad_call_timeout", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, listener ?: adListener as AdListener?, format ?: eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    /**
     * Logs the response's asset when it has one, or else the response itself, with the code from
     * resolveErrorCode and no parameter list.
     */
    fun reportAdShown(listener: AdListener?, format: AdFormat?, response: AdResponse?) {
        var asset: AdAsset? = null
        if (response != null) {
            asset = response.asset()
        }
        val code: Int = this.resolveErrorCode(response)
        val event = AdEventLogger.getInstance().createEvent("Ad shown", EventSeverity.INFO, "ad_shown", AdConfig3.getInstance().baseUrl, null)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, listener ?: adListener as AdListener?, format ?: eventListener as AdFormat?, asset ?: response, code, regularFile, directory)
        }
    }

    /**
     * Code 0 keeps the bare message; any other code appends its name from StringUtils2.codeName.
     */
    fun reportRemoteConfigError(code: Int) {
        var message: String = "Invalid additional parameters"
        if (code != 0) {
            message = "Invalid additional parameters" + " " + StringUtils2.codeName(code)
        }
        val event = AdEventLogger.getInstance().createEvent(message, EventSeverity.ERROR, "remote_configuration_error", AdConfig3.getInstance().baseUrl, null)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    /**
     * When a response is given, its raw content replaces the content argument as the logged text.
     * In regularFile mode the response is prepared for logging and the code is forced to 3
     * whatever was passed.
     */
    fun reportInvalidResponseFormat(e: Exception, format: AdFormat?, response: AdResponse?, code: Int, content: String?) {
        var text: String? = content
        var resultCode = code
        if (response != null) {
            text = response.rawContent()
        }
        val parameter = EventParameter(e.toString(), text, null, null, 0)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        if (regularFile && response != null) {
            response.prepareForLogging()
            resultCode = 3
        }
        val event = AdEventLogger.getInstance().createEvent("Ad response invalid format error", EventSeverity.ERROR, "ad_response_invalid_format_error", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, format ?: eventListener as AdFormat?, response, resultCode, regularFile, directory)
        }
    }

    /**
     * Sends lastAccessedAt and extras as strings, which the ad-mode constructor sets to empty
     * strings.
     */
    fun reportResponseParseError(e: SASException, format: AdFormat?, content: String?) {
        val parameter = EventParameter(e.toString(), content, lastAccessedAt as String?, extras as String?, 0)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        val event = AdEventLogger.getInstance().createEvent("Ad response JSON parsing error", EventSeverity.ERROR, "ad_response_json_parsing_error", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, format ?: eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    /**
     * Records the ad markup, or the text no data without an ad, at debug level with code 6;
     * non-null listener and format arguments take precedence over the stored ones.
     */
    fun reportMraidFeatureUsed(feature: String, listener: AdListener?, format: AdFormat?, ad: Ad?) {
        val mapOf = StringFormatter.singletonMap("ad_markup", if (ad != null) ad.adMarkup else "no data")
        val parameter = EventParameter(mapOf)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        val event = AdEventLogger.getInstance().createEvent("MRAID feature used : " + feature, EventSeverity.DEBUG, "mraid_feature_used", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, listener ?: adListener as AdListener?, format ?: eventListener as AdFormat?, ad, 6, regularFile, directory)
        }
    }

    /**
     * Always logs the NATIVE format with an empty parameter list. The native asset replaces the
     * response only when resolveErrorCode gives 4.
     */
    fun reportAdLoaded(response: AdResponse2?) {
        val format = AdFormat.NATIVE
        val parameters = ArrayList<EventParameter>()
        val code: Int = this.resolveErrorCode(response)
        val asset: AdAsset? = if (code == 4) response?.nativeAsset else null
        val event = AdEventLogger.getInstance().createEvent("Ad loading success", EventSeverity.INFO, "ad_loading_success", AdConfig3.getInstance().baseUrl, parameters)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, format, asset ?: response, code, regularFile, directory)
        }
    }

    /**
     * Logs two parameters: the exception message, or Error not defined. when it has none, and the
     * name, value and type of the info involved.
     */
    fun reportOmApiError(e: IllegalArgumentException, infoName: String?, infoValue: String?, infoType: Int) {
        val message: String = e.message ?: "Error not defined."
        val errorParameter = EventParameter(message, null, null, null, 0)
        val infoParameter = EventParameter(infoName, infoValue, infoType)
        val parameters = ArrayList<EventParameter>()
        parameters.add(errorParameter)
        parameters.add(infoParameter)
        val event = AdEventLogger.getInstance().createEvent("Open Measurement API Error", EventSeverity.ERROR, "om_api_error", AdConfig3.getInstance().baseUrl, parameters)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    fun reportOmidInfo(infoName: String?, infoValue: String?) {
        val parameter = EventParameter(infoName, infoValue, 1)
        val listOf = ArrayList<EventParameter>()
        listOf.add(parameter)
        val event = AdEventLogger.getInstance().createEvent("Open Measurement ID info", EventSeverity.DEBUG, "omid_info", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, null, 6, regularFile, directory)
        }
    }

    /**
     * Logs at info level with code 6, preferring the response's asset over the response and the
     * format argument over the stored one.
     */
    fun reportUnsupportedDeeplink(format: AdFormat?, response: AdResponse?) {
        var asset: AdAsset? = null
        if (response != null) {
            asset = response.asset()
        }
        val event = AdEventLogger.getInstance().createEvent("Unsupported deeplink detected", EventSeverity.INFO, "quality_unsupported_deeplink_detected", AdConfig3.getInstance().baseUrl, null)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, format ?: eventListener as AdFormat?, asset ?: response, 6, regularFile, directory)
        }
    }

    /**
     * Measures media loading time from the Date held in byteCount and returns early when none is
     * set. Clearing byteCount means one start yields one report. Example: a start 800 ms ago with
     * vastLoadingTime 0 logs media_loading_time 800 and no vast_loading_time.
     */
    fun reportMediaInfo(ad: InterstitialAd?, primaryMetric: Int, secondaryMetric: Int, mediaLabel: String?, firstTiming: Long, secondTiming: Long, thirdTiming: Long, fourthTiming: Long, vastLoadingTime: Long) {
        if (byteCount as Date? == null) return
        val mediaLoadingTime: Long = Date().time - (byteCount as Date).time
        var asset: AdAsset? = null
        byteCount = null
        val mapOf = HashMap<String, Any>()
        mapOf["media_loading_time"] = mediaLoadingTime
        if (vastLoadingTime > 0L) {
            mapOf["vast_loading_time"] = vastLoadingTime
        }
        val loadingTimes = EventParameter(mapOf)
        val mediaDetails = EventParameter(primaryMetric, secondaryMetric, mediaLabel, firstTiming, secondTiming, thirdTiming, fourthTiming)
        val listOf = ArrayList<EventParameter>()
        listOf.add(loadingTimes)
        listOf.add(mediaDetails)
        val code: Int = this.resolveErrorCode(ad)
        // The ad's media asset replaces the ad as the logged object only when
        // ExceptionUtils.ordinalOf maps the code to 3.
        if (ad != null) {
            when (ExceptionUtils.ordinalOf(code)) {
                3 -> asset = ad.mediaAsset
            }
        }
        val event = AdEventLogger.getInstance().createEvent("Media info", EventSeverity.INFO, "media_info", AdConfig3.getInstance().baseUrl, listOf)
        if (event != null) {
            AdEventLogger.getInstance().logEvent(event, adListener as AdListener?, eventListener as AdFormat?, asset ?: ad, code, regularFile, directory)
        }
    }

    /**
     * Only file-metadata mode gets a custom text. Set flags and non-null fields are joined in a
     * fixed order, with extras added only when non-empty. Example: a regular file of 10 bytes
     * gives FileMetadata(isRegularFile, byteCount=10).
     */
    override fun toString(): String {
        return if (type == 2) {
            val parts = ArrayList<String>()
            if (regularFile) parts.add("isRegularFile")
            if (directory) parts.add("isDirectory")
            if (byteCount != null) parts.add("byteCount=$byteCount")
            if (adListener != null) parts.add("createdAt=$adListener")
            if (eventListener != null) parts.add("lastModifiedAt=$eventListener")
            if (lastAccessedAt != null) parts.add("lastAccessedAt=$lastAccessedAt")
            if ((extras as Map<*, *>).isNotEmpty()) parts.add("extras=$extras")
            return parts.joinToString(", ", "FileMetadata(", ")")
        } else
            super.toString()
    }

    /**
     * Crashlytics mode (type 0): adListener becomes the lock object, eventListener a task
     * completed once collection is enabled, and byteCount the Firebase app.
     */
    constructor(firebaseApp: FirebaseAppInstance) {
        type = 0
        adListener = Any()
        eventListener = TaskCompletionSource<Any?>()
        regularFile = false
        directory = false
        lastAccessedAt = TaskCompletionSource<Any?>()

        firebaseApp.checkState()
        val appContext = firebaseApp.applicationContext
        byteCount = firebaseApp

        // A value stored in these preferences takes priority, and the manifest meta-data is read
        // only when it is absent.
        val prefs: SharedPreferences = appContext.getSharedPreferences("com.google.firebase.crashlytics", 0)
        startTime = prefs
        // When the preference is present, directory stays false, so isCrashlyticsEnabled names the
        // API as the source.
        var metaCollection: Boolean? = if (prefs.contains("firebase_crashlytics_collection_enabled")) {
            directory = false
            (startTime as SharedPreferences).getBoolean("firebase_crashlytics_collection_enabled", true)
        } else {
            null
        }

        if (metaCollection == null) {
            val manifestCollectionEnabled = try {
                val pm: PackageManager? = appContext.getPackageManager()
                val ai: ApplicationInfo? = if (pm != null) pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA) else null
                if (ai != null && ai.metaData != null && ai.metaData!!.containsKey("firebase_crashlytics_collection_enabled")) ai.metaData!!.getBoolean("firebase_crashlytics_collection_enabled") else null
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e)
                null
            }
            // A manifest value sets directory so the source reads as the manifest flag. With
            // neither setting, extras stays null and the Firebase app decides.
            if (manifestCollectionEnabled == null) {
                directory = false
                metaCollection = null
            } else {
                directory = true
                metaCollection = manifestCollectionEnabled
            }
        }
        extras = metaCollection

        // Under the lock, an enabled result completes the task with null and sets regularFile
        // true; when disabled, the task is left pending.
        synchronized(adListener!!) {
            if (isCrashlyticsEnabled()) {
                @Suppress("UNCHECKED_CAST")
                (eventListener as TaskCompletionSource<Any?>).trySetResult(null)
                regularFile = true
            }
        }
    }
}
