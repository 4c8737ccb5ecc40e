/*
 * Writes and reads JsonLiteral values with kotlinx.serialization. When serializing, quoted
 * literals stay strings, and literals with an inline descriptor go through that inline encoder.
 * Other content is tried as a long, an unsigned long, a double and a boolean before falling back
 * to a string. When deserializing, one JSON element is decoded and accepted only if it is already
 * a JsonLiteral.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object JsonLiteralSerializer : KSerializer<JsonLiteral> {

    override val descriptor: SerialDescriptor
            = SerialDescriptors.named("kotlinx.serialization.json.JsonLiteral")
    override fun serialize(encoder: Encoder, value: JsonLiteral) {
        JsonStreams.asJsonEncoder(
                encoder
        )
        val isString = value.isString
        val content = value.content
        when (isString) {
            true -> {
                encoder.encodeString(content)
            }
            else -> {
                // With an inline descriptor the raw content is handed to that inline encoder
                // unchanged, so no numeric parsing is attempted.
                val inlineDescriptor = value.inlineDescriptor
                if (inlineDescriptor != null) {
                    val inlineEncoder = encoder.encodeInline(inlineDescriptor)
                    inlineEncoder.encodeString(content)
                } else {
                    // Use the narrowest primitive the content parses as
                    val longValue = JsonPrimitives.longOrNull(value)
                    if (longValue != null) {
                        encoder.encodeLong(longValue.toLong())
                    } else {
                        // Content that is not a long but fits an unsigned 64-bit value, such as
                        // 18446744073709551615, is written through ULongSerializer's descriptor as
                        // the same bits, here -1.
                        val uLongValue = content.toULongOrNull()
                        if (uLongValue != null) {
                            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(uLongValue.toLong())
                        } else {
                            val doubleValue = JsonPrimitives.doubleOrNull(value)
                            if (doubleValue != null) {
                                encoder.encodeDouble(doubleValue.toDouble())
                            } else {
                                val booleanValue = JsonPrimitives.booleanOrNull(value)
                                if (booleanValue != null) {
                                    encoder.encodeBoolean(booleanValue)
                                } else {
                                    // Content that matches none of the checks is written as a
                                    // string.
                                    encoder.encodeString(content)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun deserialize(decoder: Decoder): JsonLiteral {
        val json = JsonStreams.asJsonDecoder(
                decoder
        )
        val decodeJsonElement1 = json.decodeJsonElement()
        when (decodeJsonElement1) {
            is JsonLiteral -> {
                return decodeJsonElement1
            }
            else -> {
                // Any other element type ends decoding with the exception from
                // AdsSdk.jsonException, given the element's text and -1 as the position.
                throw AdsSdk.jsonException(
                        "Unexpected JSON element, expected JsonLiteral, had ${decodeJsonElement1::class}",
                        decodeJsonElement1.toString(),
                        -1
                )
            }
        }
    }

}
