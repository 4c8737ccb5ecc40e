// Stands in for the Smart core SDK's remote logger (SCSRemoteLogManager, not served): it builds
// log events that pass its level and sampling settings and keeps the logged ones in memory.
package unnamed

import kotlin.random.Random

class AdEventLogger {
    var url: String? = null
    var customHttpHeaders: MutableList<Map<String, String>>? = null
    var minLogLevel: EventSeverity? = EventSeverity.INFO
    var debugRate = 0
    var infoRate = 100
    var warningRate = 100
    var errorRate = 100

    val events = ArrayList<LoggedEvent>()

    /** Null when the severity is below [minLogLevel] or the severity's sampling rate (percent) skips it. */
    @Synchronized
    fun createEvent(message: String, severity: EventSeverity, type: String, baseUrl: String?, parameters: List<EventParameter>?): RemoteLogEvent? {
        val min = minLogLevel ?: return null
        if (severity < min) return null
        val rate = when (severity) {
            EventSeverity.DEBUG -> debugRate
            EventSeverity.INFO -> infoRate
            EventSeverity.WARNING -> warningRate
            EventSeverity.ERROR -> errorRate
        }
        if (Random.nextInt(100) >= rate) return null
        return RemoteLogEvent(message, severity, type, baseUrl, parameters.orEmpty())
    }

    @Synchronized
    fun logEvent(event: RemoteLogEvent, placement: Any?, format: Any?, ad: Any?, responseType: Int, primarySdk: Boolean, mediated: Boolean) {
        events.add(LoggedEvent(event, placement, format, ad, responseType, primarySdk, mediated))
    }

    class RemoteLogEvent(val message: String, val severity: EventSeverity, val type: String, val baseUrl: String?, val parameters: List<EventParameter>)

    class LoggedEvent(val event: RemoteLogEvent, val placement: Any?, val format: Any?, val ad: Any?, val responseType: Int, val primarySdk: Boolean, val mediated: Boolean)

    companion object {
        private val remoteLogger = AdEventLogger()

        @JvmStatic
        fun getInstance(): AdEventLogger = remoteLogger

        @JvmStatic
        fun getRemoteLogger(): AdEventLogger = remoteLogger
    }
}
