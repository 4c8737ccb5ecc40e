/*
 * kotlin-reflect's internal TypeSubstitution, which maps types to their replacements.
 */
package unnamed

typealias TypeEnhancer = kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
