package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Kotlin's bound function reference, with [b] for the bound receiver. */
open class xj3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    val b: Any? get() = boundReceiver
}
