/*
 * Converts a JSON object with one nullable string field, token, to and from TokenData.
 */
package unnamed

    object TokenAdapter : JsonAdapter<TokenData> {
        val TOKEN_KEYS: List<String> = listOf("token")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenData {
            var token: String? = null
            while (true) {
                // Only index 0 stores a value; any other result returns, so an absent token stays
                // null.
                when (reader.selectName(TOKEN_KEYS)) {
                    0 -> token = Adapters.nullableString.fromJson(reader, customScalarAdapters) as String?

                    else -> {
                        return TokenData(token)
                    }
                }
            }
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenData) {
            // The name is always written before its value, even when token is null.
            writer.name("token")
            Adapters.nullableString.toJson(writer, customScalarAdapters, value.token)
        }
    }
