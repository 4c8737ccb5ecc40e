/*
 * Gives the reflection library's internal type-alias descriptor a local name.
 */
package unnamed

typealias ClassTypeMarker = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
