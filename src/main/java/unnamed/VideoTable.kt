/*
 * Holds the feed database and a dispatcher set, and declares no other members.
 */
package unnamed

class VideoTable(private val database: FeedDatabase, private val dispatchers: DispatcherSet)
