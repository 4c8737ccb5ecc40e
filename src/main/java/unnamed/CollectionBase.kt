package unnamed

/** The decompiled name of the standard library's AbstractCollection. */
typealias CollectionBase = AbstractCollection<*>
