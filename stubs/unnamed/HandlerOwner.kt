// Stands in for the obfuscated owner of a ScheduledHandler: what runs when its callback comes up.
package unnamed

fun interface HandlerOwner {
    fun onScheduled()
}
