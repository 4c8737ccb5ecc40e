/*
 * Another name for Kotlin reflection's internal TypeAliasDescriptor type.
 */
package unnamed

typealias SourceMarker = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
