/*
 * Converts MessageResult to and from a JSON object with a single nullable string field, message.
 */
package unnamed

object MessageAdapter2 : TypeAdapter<MessageResult> {
    @JvmField
    val NAMES = listOf("message")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MessageResult) {
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageResult {
        var message: String? = null
        while (true) {
            // Fields are read until selectName returns anything other than 0, and then the result
            // is built; a missing message stays null.
            when (reader.selectName(NAMES)) {
                0 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MessageResult(message)
    }
}
