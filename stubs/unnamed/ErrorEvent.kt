// Stands in for an event of the Dailymotion player SDK (the SDK is not served).
package unnamed

class ErrorEvent(val code: String?, val title: String?, val detail: String?) : PlayerEvent("error")
