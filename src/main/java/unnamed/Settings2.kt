/*
 * Lets kotlin-reflect's internal CallableDescriptor be written as Settings2 in this package.
 */
package unnamed

typealias Settings2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
