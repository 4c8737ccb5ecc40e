// Stands in for an event of the Dailymotion player SDK (the SDK is not served).
package unnamed

class PauseEvent : PlayerEvent("pause")
