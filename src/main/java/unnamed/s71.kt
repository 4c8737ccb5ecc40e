package unnamed

typealias s71 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
