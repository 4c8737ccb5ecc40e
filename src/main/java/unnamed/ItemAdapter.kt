/*
 * Converts Item to and from JSON, matching names by position in RESPONSE_NAMES and writing them in
 * that order; unlike DetailedItemAdapter it has no url and id may be null.
 */
package unnamed

object ItemAdapter : JsonAdapter<Item> {
    val RESPONSE_NAMES = listOf("__typename", "id", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        while (true) {
            // Any result outside 0 to 3 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> slug = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Item(
            typename = typename!!,
            id = id,
            title = title,
            slug = slug,
        )
    }

    /**
     * Writes name/value pairs only; beginObject and endObject are not called here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("slug")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
}
