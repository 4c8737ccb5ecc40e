/*
 * kotlin-reflect's KotlinTypeMarker, the abstract handle on a Kotlin type.
 */
package unnamed

typealias TypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
