package unnamed

/** The arguments of a query by key and time. */
class KeyTimeArgs(val key: String, val time: Any)
