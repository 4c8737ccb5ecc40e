/*
 * Defers decoding one value through the given deserializer until invoke is called. Variant 0
 * treats the value as nullable and returns null when the decoder reports no non-null mark. Any
 * other variant decodes without checking.
 */
package unnamed

import kotlin.jvm.functions.Function0

class DeserializingThunk(
    @JvmField val decoder: ValueDecoder,
    @JvmField val deserializer: ValueDeserializer,
    @JvmField val previousValue: Any?,
    @JvmField val variant: Int
) : AbstractLambda(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (variant) {
            // Variant 0 decodes only when a non-null marker is present.
            0 -> {
                if (decoder.decodeNotNullMark()) {
                    DecoderSupport.decodeSerializable(decoder as BaseDecoder, deserializer)
                } else {
                    null
                }
            }
            else -> {
                DecoderSupport.decodeSerializable(decoder as BaseDecoder, deserializer)
            }
        }
    }
}
