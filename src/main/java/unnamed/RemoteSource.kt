package unnamed

/** A data source that loads from the network. */
interface RemoteSource
