// Stands in for the Dailymotion player SDK's event listener (the SDK is not served).
package unnamed

fun interface PlayerEventListener {
    fun onEventReceived(event: PlayerEvent)
}
