/*
 * Converts AuthData to and from JSON as two nullable string fields, message and jwt.
 */
package unnamed

object AuthDataAdapter : JsonAdapter<AuthData> {

    /**
     * The order matters because selectName returns an index into this list: 0 is message and 1 is
     * jwt.
     */
    val fieldNames = listOf(
        "message",
        "jwt"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthData
    ) {
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.message)
        writer.name("jwt")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.jwt)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AuthData {
        var message: String? = null
        var jwt: String? = null

        // Reads fields until selectName gives anything other than 0 or 1. Any field that never
        // appears stays null in the result.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> message = Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)
                1 -> jwt = Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        return AuthData(
            message = message,
            jwt = jwt
        )
    }
}
