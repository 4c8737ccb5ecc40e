/*
 * kotlin-reflect's internal TypeParameterDescriptor, which describes a generic type parameter.
 */
package unnamed

typealias UserSource = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
