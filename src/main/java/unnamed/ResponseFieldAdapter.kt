/*
 * Converts a GraphQL object with one message field to and from ResponseMessage, using Apollo's
 * nullable string adapter for the value.
 */
package unnamed

import com.apollographql.apollo3.api.NullableStringAdapter

object ResponseFieldAdapter : Adapter<ResponseMessage> {
    private val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResponseMessage {
        var message: String? = null
        // The loop stops on any selectName result other than 0, the index of "message", so when
        // the field never matches, message stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResponseMessage(message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResponseMessage) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
