/*
 * Holds a content client, event channel and dispatchers; declares no methods.
 */
package unnamed

class CategoryStore(
    private val contentClient: ContentClient,
    private val eventChannel: EventChannel,
    private val dispatchers: DispatcherSet
)
