/*
 * Serializes ULong values as signed 64-bit longs through an inline encoder, reusing the standard
 * ULong descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ULongSerializer : KSerializer<ULong> {

    override val descriptor: SerialDescriptor
        = ULong.serializer().descriptor

    override fun deserialize(decoder: Decoder): ULong {
        val inlineDecoder = decoder.decodeInline(descriptor)
        val bits = inlineDecoder.decodeLong()
        // toULong reinterprets the bits, so a stored -1 reads back as 18446744073709551615 and
        // values round-trip unchanged.
        val result = bits.toULong()
        return result
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        val bits = value.toLong()
        val inlineEncoder = encoder.encodeInline(descriptor)
        inlineEncoder.encodeLong(bits)
    }
}
