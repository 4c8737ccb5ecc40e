package unnamed

/**
 * kotlin-reflect's internal Variance type under a local name; the two names are interchangeable.
 */
typealias ProjectionKind = kotlin.reflect.jvm.internal.impl.types.Variance
