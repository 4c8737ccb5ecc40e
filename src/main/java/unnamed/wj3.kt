package unnamed

typealias wj3 = kotlin.jvm.internal.FunctionReference
