package unnamed

/** The decompiled name of the standard library's Lambda base of compiled lambdas. */
typealias bu4<R> = kotlin.jvm.internal.Lambda<R>
