/*
 * Reads and writes ResponseData as a JSON object holding a single nullable, optional "response"
 * field, whose value is handled by ResponseFieldAdapter.
 */
package unnamed

object ResponseAdapter4 : JsonAdapter<ResponseData> {
    val responseFieldNames = listOf("response")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResponseData) {
        writer.name("response")
        Adapters.nullable<Response>(Adapters.optional(ResponseFieldAdapter)).toJson(writer, customScalarAdapters, value.response)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResponseData {
        var _response: Response? = null
        // Reads fields until selectName returns anything but 0; an absent field leaves response
        // null, and a repeated one keeps the last value.
        boo@ while(true) {
            when(reader.selectName(responseFieldNames)) {
                0 -> _response = Adapters.nullable<Response>(Adapters.optional(ResponseFieldAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@boo
            }
        }
        return ResponseData(
            response = _response
        )
    }
}
