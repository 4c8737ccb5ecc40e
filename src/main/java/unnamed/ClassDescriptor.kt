/*
 * Another name for kotlin-reflect's internal ClassDescriptor; both names denote one type.
 */
package unnamed

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
