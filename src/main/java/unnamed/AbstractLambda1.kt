package unnamed

/** The stdlib base of compiled lambdas; [P] is the parameter type the decompiled code names. */
typealias AbstractLambda1<P, R> = kotlin.jvm.internal.Lambda<R>
