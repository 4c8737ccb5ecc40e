package unnamed

/** The reader's screen as the page pictures see it: the listener of their gestures. */
typealias ReaderCallbacks = UserActionListener
