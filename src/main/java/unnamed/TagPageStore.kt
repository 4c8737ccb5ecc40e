/*
 * Holds a content client, tag store and dispatcher set; no members.
 */
package unnamed

class TagPageStore(
    private val contentClient: ContentClient,
    private val tagStore: TagStore,
    private val dispatchers: DispatcherSet
)
