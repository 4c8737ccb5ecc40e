package unnamed

/**
 * Another name for ActivityHostAware; both names denote the same type.
 */
typealias ProgressView = ActivityHostAware
