/*
 * kotlin-reflect's internal TypeProjection, which is a type argument with its variance.
 */
package unnamed

typealias TypeEnhancement = kotlin.reflect.jvm.internal.impl.types.TypeProjection
