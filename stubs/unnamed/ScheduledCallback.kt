// Stands in for the obfuscated Runnable that ScheduledHandler posts: it runs its owner's scheduled work.
package unnamed

class ScheduledCallback(private val scheduled: ScheduledHandler) : Runnable {
    override fun run() = scheduled.parent.onScheduled()
}
