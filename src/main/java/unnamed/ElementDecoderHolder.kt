/*
 * Pairs a completion flag with a lazy element decoder whose adapter receives this holder.
 */
package unnamed

public class ElementDecoderHolder(descriptor: SerialDescriptor) {
    @JvmField
    public var isCompleted: Boolean = false

    @JvmField
    public val elementSerializer: LazyElementDecoder = LazyElementDecoder(
        descriptor,
        ElementAdapter(this, 2)
    )
}
