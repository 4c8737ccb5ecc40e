/*
 * Short name for kotlin-reflect's internal SimpleFunctionDescriptor type; it adds nothing to it.
 */
package unnamed

typealias FunctionDescriptorRef = kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
