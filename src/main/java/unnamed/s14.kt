package unnamed

/** A set of the one [element]. */
class s14<E>(element: E) : java.util.HashSet<E>(listOf(element))
