/*
 * Keeps a content client and dispatcher set; declares no members.
 */
package unnamed

class TagStore(private val contentClient: ContentClient, private val dispatchers: DispatcherSet)
