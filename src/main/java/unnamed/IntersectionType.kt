/*
 * Gives kotlin-reflect's internal captured type constructor class the name IntersectionType.
 */
package unnamed

typealias IntersectionType = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
