/*
 * Converts an Image to and from JSON field by field, delegating each value to the matching shared
 * Adapters entry. Writing emits the six names in a fixed order. Reading accepts those names in any
 * order, keeps the last value seen for each, and then builds the Image.
 */
package unnamed

object ImageAdapter : JsonAdapter<Image> {
    /**
     * Order matters: selectName returns an index into this list, and fromJson's branches 0 to 5
     * depend on that order.
     */
    val FIELD_NAMES = listOf("__typename", "title", "url", "urlTemplate", "credit", "ratio")


    /**
     * Emits names and values only; this method makes no beginObject or endObject call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("urlTemplate")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlTemplate)
        writer.name("credit")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.credit)
        writer.name("ratio")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratio)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
        var typename:String?=null
        var title:String?=null
        var url:String?=null
        var urlTemplate:String?=null
        var credit:String?=null
        var ratio:Double?=null

        loop@ while (true) {
            // Any index outside 0 to 5 ends the loop, so fields that were never read stay null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> urlTemplate = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> credit = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> ratio = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A JSON object without __typename leaves typename null, and the !! then throws
        // NullPointerException.
        return Image(typename!!, title, url, urlTemplate, credit, ratio)
    }
}
