package unnamed

/** What opens the page reader: the reader's intents. */
typealias ReaderLauncher = ReaderIntents
