package unnamed

/** kotlin-reflect's value parameter descriptor under its shrunk name. */
typealias ValueParameter = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
