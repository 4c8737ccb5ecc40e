// Stands in for the audience-counter SDK's (net.elnovel.sdk) queued operation.
package unnamed

fun interface QueueOperation {
    fun run()
}
