package unnamed

/** Stands in for the shrunk state type that NetworkHelper.withLock hands to its block. */
interface GuardedState
