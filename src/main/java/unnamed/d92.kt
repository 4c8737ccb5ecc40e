package unnamed

typealias d92 = kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
