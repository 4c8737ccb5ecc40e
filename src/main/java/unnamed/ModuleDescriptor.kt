/*
 * Another name for the reflection runtime's internal ModuleDescriptor type.
 */
package unnamed

typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
