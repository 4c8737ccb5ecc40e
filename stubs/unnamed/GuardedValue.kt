package unnamed

/** Stands in for the shrunk value type that NetworkHelper.withLock stores under its lock. */
interface GuardedValue
