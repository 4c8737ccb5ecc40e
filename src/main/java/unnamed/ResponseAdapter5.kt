/*
 * Reads and writes a JSON object whose single field, response, is a nullable object handled by
 * ResponseDataAdapter.
 */
package unnamed

object ResponseAdapter5 : JsonAdapter<TypeRef> {
    val RESPONSE_KEYS: List<String> = listOf("response")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypeRef {
        var response: ResponsePayload? = null
        while (true) {
            // Any selectName result other than 0 ends reading, so an absent key leaves response
            // null.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> response = Adapters.nullable(Adapters.obj(ResponseDataAdapter)).fromJson(reader, customScalarAdapters) as ResponsePayload?

                else -> {
                    return TypeRef(response)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypeRef) {
        writer.name("response")
        Adapters.nullable(Adapters.obj(ResponseDataAdapter)).toJson(writer, customScalarAdapters, value.response)    }
}
