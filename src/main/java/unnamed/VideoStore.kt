/*
 * Holds a content client and a dispatcher set, and declares no other members.
 */
package unnamed

class VideoStore(private val contentClient: ContentClient, private val dispatchers: DispatcherSet)
