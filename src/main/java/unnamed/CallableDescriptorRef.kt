/*
 * Another name for kotlin-reflect's internal CallableMemberDescriptor; one type, two names.
 */
package unnamed

typealias CallableDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
