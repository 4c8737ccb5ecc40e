package unnamed

/** The schema writes this value as its raw string. */
typealias FormatValueAdapter = StringValueAdapter
