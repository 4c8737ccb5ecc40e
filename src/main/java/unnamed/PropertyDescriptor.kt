package unnamed

/**
 * kotlin-reflect's internal PropertyDescriptor, reachable in this package by the same simple name.
 */
typealias PropertyDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
