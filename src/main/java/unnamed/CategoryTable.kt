/*
 * Holds the feed database and dispatchers; declares no methods or state.
 */
package unnamed

class CategoryTable(private val database: FeedDatabase, private val dispatchers: DispatcherSet)
