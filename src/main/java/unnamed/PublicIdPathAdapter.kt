/*
 * Converts a PublicIdPath to and from JSON. Writing emits __typename, publicId and path in that
 * order. Reading gathers those names in any order and stops at the first other index before
 * building the object.
 */
package unnamed

object PublicIdPathAdapter : JsonAdapter<PublicIdPath> {
    /**
     * Positions here are the indexes selectName returns, and they must match branches 0 to 2 in
     * fromJson.
     */
    val FIELD_NAMES = listOf("__typename", "publicId", "path")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicIdPath) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("publicId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("path")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdPath {
        var typeName:String?=null
        var publicId:String?=null
        var path:String?=null

        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> publicId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException if no __typename was read. publicId and path may stay null.
        return PublicIdPath(typeName!!, publicId, path)
    }

}
