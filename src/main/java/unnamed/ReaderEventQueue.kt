/*
 * Pairs dispatchers with the tracking database; only the database is public.
 */
package unnamed

class ReaderEventQueue(private val dispatchers: DispatcherSet, val database: ReaderTrackingDatabase)
