package unnamed

/** The schema writes this value as its raw string. */
typealias PublicIdValueAdapter = StringValueAdapter
