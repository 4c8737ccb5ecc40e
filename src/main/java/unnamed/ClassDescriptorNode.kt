package unnamed

/** kotlin-reflect's callable descriptor under its shrunk name. */
typealias ClassDescriptorNode = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
