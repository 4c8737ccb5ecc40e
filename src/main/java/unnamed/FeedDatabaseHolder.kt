/*
 * Holds the feed database wrapper, which pairs the database with dispatchers.
 */
package unnamed

class FeedDatabaseHolder(val wrapper: FeedDatabaseWrapper)
