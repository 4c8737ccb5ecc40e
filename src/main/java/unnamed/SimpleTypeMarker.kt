/*
 * Lets kotlin-reflect's internal KotlinType be written as SimpleTypeMarker in this package.
 */
package unnamed

typealias SimpleTypeMarker = kotlin.reflect.jvm.internal.impl.types.KotlinType
