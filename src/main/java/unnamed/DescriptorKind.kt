/*
 * Gives kotlinx.serialization's SerialKind the shorter name DescriptorKind in this package.
 */
package unnamed

typealias DescriptorKind = kotlinx.serialization.descriptors.SerialKind
