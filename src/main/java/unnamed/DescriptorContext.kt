/*
 * Wraps a declaration or class descriptor with an optional scope as a receiver value; the
 * constructor used sets kind, which toString reads.
 */
package unnamed

class DescriptorContext : ReceiverValueBase, ImplicitReceiver
{
    // 0 for a class descriptor, 1 for a declaration descriptor
    val kind: Int
    val descriptor: Any
    val scope: Scope?

    constructor(declarationDescriptor: Settings2, receiverType: ReceiverType, scope: Scope?) : super(receiverType, null) {
        kind = 1
        descriptor = declarationDescriptor
        this.scope = scope
    }

    constructor(classDescriptor: ClassDescriptorRef, receiverType: ReceiverType, scope: Scope?) : super(receiverType, null) {
        kind = 0
        descriptor = classDescriptor
        this.scope = scope
    }

    override fun toString(): String = when(kind) {
        // Only class-descriptor contexts print the type prefix and the "Ctx" label.
        0 -> "$type: Ctx { $descriptor }"
        else -> "Cxt { $descriptor }"
    }
}
