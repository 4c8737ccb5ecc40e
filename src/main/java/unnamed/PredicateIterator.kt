package unnamed

/** Iterates a kind-1 [GeneratedSequence]: the source's items for which the predicate is true. */
@Suppress("UNCHECKED_CAST")
class PredicateIterator(sequence: GeneratedSequence) : Iterator<Any?> by
    (sequence.source as Sequence<Any?>).filter({ (sequence.function as Function1<Any?, Boolean?>)(it) == true }).iterator()
