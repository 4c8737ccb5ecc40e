// Stands in for an event of the Dailymotion player SDK (the SDK is not served).
package unnamed

/** An event sent by the web player, named by [type]. */
open class PlayerEvent(val type: String) {
    override fun toString() = "PlayerEvent(type=$type)"
}
