/*
 * kotlin-reflect's internal constructor of intersection types, under another name.
 */
package unnamed

typealias TypeIntersection = kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
