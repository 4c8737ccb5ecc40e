package unnamed

typealias sj3 = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
