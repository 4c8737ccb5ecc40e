package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes an unsigned value through its raw Long bits. The descriptor is named
 * kotlin.ULong, but the payload is a plain Long.
 */
object ULongSerializer : KSerializer<LongFormat> {

    override val descriptor: SerialDescriptor
        = SerialDescriptors.inline("kotlin.ULong", LongSerializer)

    override fun deserialize(decoder: Decoder): LongFormat {
        val inlineDecoder = decoder.decodeInline(descriptor)
        val bits = inlineDecoder.decodeLong()
        val result = LongFormat(
            bits
        )
        return result
    }

    override fun serialize(encoder: Encoder, value: LongFormat) {
        // The bits are written unchanged, with no sign conversion.
        val bits = value.data
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeLong(bits)
    }
}
