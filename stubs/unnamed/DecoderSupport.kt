// Stands in for the kotlinx-serialization decoder helper DeserializingThunk calls; hands on to Decoder.decodeSerializableValue.
package unnamed

object DecoderSupport {
    fun decodeSerializable(decoder: BaseDecoder, deserializer: ValueDeserializer): Any? =
        decoder.decodeSerializableValue(deserializer)
}
