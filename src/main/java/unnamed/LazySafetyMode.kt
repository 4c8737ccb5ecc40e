package unnamed

/** The decompiled name of the standard library's LazyThreadSafetyMode. */
typealias LazySafetyMode = LazyThreadSafetyMode
