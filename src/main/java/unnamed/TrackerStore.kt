package unnamed

/** The store of the reader's tracking events waiting to be sent. */
typealias TrackerStore = ReaderEventQueue
