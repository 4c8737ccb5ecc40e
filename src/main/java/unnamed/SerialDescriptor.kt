package unnamed

/** The decompiled name of kotlinx.serialization's SerialDescriptor. */
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
