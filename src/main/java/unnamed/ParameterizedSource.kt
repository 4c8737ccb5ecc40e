package unnamed

typealias ParameterizedSource = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
