/*
 * Gives kotlinx.serialization's SerialDescriptor the shorter name Descriptor in this package.
 */
package unnamed

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
