package unnamed

class ReaderEventQueue(private val dispatchers: DispatcherSet, private val database: ReaderTrackingDatabase)
