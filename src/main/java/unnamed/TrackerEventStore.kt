package unnamed

/** The store of the reader's tracking events, as the code that deletes sent events names it. */
typealias TrackerEventStore = ReaderEventQueue
