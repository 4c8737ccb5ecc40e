/*
 * An empty class with no members, handed to ReadInProgressSyncHandler.
 */
package unnamed

class ReadInProgressConverter
