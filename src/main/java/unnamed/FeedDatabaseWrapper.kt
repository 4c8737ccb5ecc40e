/*
 * Bundles the feed database with a DispatcherSet, both exposed as properties.
 */
package unnamed

class FeedDatabaseWrapper(val database: FeedDatabase, val dispatchers: DispatcherSet)
