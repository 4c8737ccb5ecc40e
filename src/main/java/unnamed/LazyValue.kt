package unnamed

/** The decompiled name of the standard library's Lazy. */
typealias LazyValue<T> = Lazy<T>
