// Stands in for the shrunk function reference (kind 2) to JsonElementMarker's private readIfAbsent
// that ElementDecoderHolder hands to its LazyElementDecoder: an element left unread counts as an
// unmarked null when it is required and nullable, which the holder records in isCompleted.
package unnamed

class ElementAdapter(private val holder: ElementDecoderHolder, kind: Int) : (SerialDescriptor, Int) -> Boolean {
    override fun invoke(descriptor: SerialDescriptor, index: Int): Boolean {
        holder.isCompleted = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        return holder.isCompleted
    }
}
