package unnamed

typealias k02 = kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
