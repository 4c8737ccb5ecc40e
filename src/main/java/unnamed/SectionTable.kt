/*
 * Holds a feed database and a dispatcher set; no members are declared.
 */
package unnamed

class SectionTable(private val database: FeedDatabase, private val dispatchers: DispatcherSet)
