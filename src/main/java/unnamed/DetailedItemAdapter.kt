/*
 * Converts DetailedItem to and from JSON fields. fromJson accepts names in any order, assigning
 * each by its position in RESPONSE_NAMES, while toJson writes the same five names in list order.
 */
package unnamed

object DetailedItemAdapter : JsonAdapter<DetailedItem> {
    val RESPONSE_NAMES = listOf("__typename", "id", "title", "slug", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailedItem {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var url: DetailedItemUrl? = null
        while (true) {
            // Results 0 to 4 index RESPONSE_NAMES; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> slug = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // url goes through DetailedItemUrlAdapter, wrapped so a JSON null is allowed.
                4 -> url = Adapters.nullable(Adapters.obj(DetailedItemUrlAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DetailedItem(
            typename = typename!!,
            id = id!!,
            title = title,
            slug = slug,
            url = url
        )
    }

    /**
     * Writes name/value pairs only; no beginObject or endObject is called here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DetailedItem) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("slug")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("url")
        Adapters.nullable(Adapters.obj(DetailedItemUrlAdapter)).toJson(writer, customScalarAdapters, value.url)
    }
}
