/*
 * A second alias of kotlin-reflect's ClassDescriptor, the same type as ClassDescriptor.
 */
package unnamed

typealias ClassDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
