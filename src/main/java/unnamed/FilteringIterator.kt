package unnamed

/** Yields the items of [sequence]'s source whose predicate result equals its keepMatching flag. */
class FilteringIterator<T>(sequence: FilteringSequence<T>) :
    Iterator<T> by sequence.sequence.filter({ sequence.predicate(it) == sequence.keepMatching }).iterator()
