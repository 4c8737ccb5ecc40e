/*
 * A SyncScheduler that holds a link resolver, an event tracker and an event source, all private.
 */
package unnamed

class DeepLinkHandler(
    private val linkResolver: LinkResolver,
    private val eventTracker: EventTracker,
    private val eventSource: EventSource
) : SyncScheduler
