package unnamed

/** Stands in for the shrunk default that NetworkHelper(7) keeps beside its three paths. */
object PathDefaults
