/*
 * Decodes values from a JSON node tree or a string and encodes values to a string, using the held
 * configuration and serializer module. Each decoding path picks its decoder first and then
 * delegates to it. Encoding borrows a pooled char array, and the writer's buffer always goes back
 * to the pool.
 */
package unnamed

public abstract class AbstractJsonFormat(
    public val configuration: JsonConfig,
    public val serializersModule: SerializerModule
) : StringFormat {
    public val stack: FormatCache = FormatCache(3)

    public companion object {
        val defaultConfig = DefaultJson(
            JsonConfig(false, false, false, false, false, true, "    ", false, false, "type", false, true),
            EmptySerializerModule.instance
        )
    }

    public fun <T> decodeFromJsonElement(deserializer: ElementDeserializer, element: JsonNode): T {
        // Pick the tree decoder matching the element kind
        val decoder: TreeDecoder = when (element) {
            is JsonObjectNode -> ObjectTreeDecoder(this, element, null, null)
            is JsonArrayNode -> ArrayTreeDecoder(this, element)
            is JsonLiteralNode, JsonNullNode.INSTANCE -> PrimitiveTreeDecoder(this, element as JsonPrimitiveNode)
            else -> throw NoWhenBranchMatchedException()
        }
        return PolymorphicDecoding.decodeValue(decoder, deserializer) as T
    }

    public fun <T> decodeFromString(deserializer: DescribedDeserializer, string: String): T {
        val lexer: JsonLexer = StringJsonLexer(string)
        val decoder = StreamingJsonDecoder(
            this,
            WriteMode.OBJ,
            lexer,
            deserializer.descriptor,
            null
        )
        val result = decoder.decodeSerializableValue(deserializer)
        // Runs only after decoding, so it sees just what the lexer left unread after the top-level
        // value.
        lexer.checkEnd()
        return result as T
    }

    public fun <T> encodeToString(serializer: ValueSerializer, value: T): String {
        val writer = JsonWriter()
        val pool = CharArrayPools.pool
        val array = pool.take(128)
        writer.buffer = array
        return try {
            ActivityUtil.encode(this, writer, serializer, value)
            writer.toString()
        } finally {
            // Releases writer.buffer rather than array, so whatever buffer the writer holds at the
            // end is what returns to the pool.
            pool.release(writer.buffer)
        }
    }
}
