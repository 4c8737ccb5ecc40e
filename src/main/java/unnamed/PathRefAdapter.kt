/*
 * Serializes PathRef to and from JSON as three fields: __typename, publicId and path. toJson
 * writes them in that order, and fromJson matches names by their index in RESPONSE_NAMES, so the
 * order of that list must match the when branches.
 */
package unnamed

object PathRefAdapter : JsonAdapter<PathRef> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "publicId", "path")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathRef) {
        writer.name("__typename")
        Adapters.indexedAdapter6.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("publicId")
        // publicId and path share one nullable adapter, so either can be written as null.
        val value2 = Adapters.nullableAdapter6
        value2.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("path")
        value2.toJson(writer, customScalarAdapters, value.path)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathRef {
        var __typename: String? = null
        var publicId: String? = null
        var path: String? = null
        while (true) {
            // Loops until selectName gives an index outside 0..2, then builds the result from the
            // fields seen so far; a repeated name overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = Adapters.indexedAdapter6.fromJson(reader, customScalarAdapters) as String?
                }

                1 -> {
                    publicId = Adapters.nullableAdapter6.fromJson(reader, customScalarAdapters) as String?
                }

                2 -> {
                    path = Adapters.nullableAdapter6.fromJson(reader, customScalarAdapters) as String?
                }

                else -> {
                    // Throws NullPointerException if no __typename was read; publicId and path
                    // stay null when absent.
                    return PathRef(__typename!!, publicId, path)
                }
            }
        }
    }
}
