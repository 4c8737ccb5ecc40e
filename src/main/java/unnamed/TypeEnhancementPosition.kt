/*
 * kotlin-reflect's internal Variance (in, out or invariant), under another name.
 */
package unnamed

typealias TypeEnhancementPosition = kotlin.reflect.jvm.internal.impl.types.Variance
