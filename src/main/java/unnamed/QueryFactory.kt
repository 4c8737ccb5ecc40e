package unnamed

/**
 * Another name for CategoryQueryFlows; the two names are interchangeable.
 */
typealias QueryFactory = CategoryQueryFlows
