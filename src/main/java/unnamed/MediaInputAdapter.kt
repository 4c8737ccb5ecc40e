/*
 * Serializes a MediaInput to JSON on the request side only. Reading always fails. Writing emits
 * each of the six fields only when it is a PresentValue, so a field of any other kind is left out
 * entirely, not written as null.
 */
package unnamed

object MediaInputAdapter : JsonAdapter<MediaInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MediaInput {
        // Always throws the exception built here, because an input type is never read back from a
        // response.
        throw OutlinedChecks.checkParametersAndFail(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * The field order is fixed: brand, id, media, publicId, url, format. The id and url fields
     * share StringValueAdapter as their element adapter, and each of the other fields uses its own
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MediaInput) {
        val brand = value.brand

        if (brand is PresentValue) {
            writer.name("brand")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(BrandValueAdapter))).toJson(writer, customScalarAdapters, brand)
        }

        val id = value.id

        if (id is PresentValue) {
            writer.name("id")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(StringValueAdapter))).toJson(writer, customScalarAdapters, id)
        }

        val media = value.media

        if (media is PresentValue) {
            writer.name("media")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(MediaValueAdapter))).toJson(writer, customScalarAdapters, media)
        }

        val publicId = value.publicId

        if (publicId is PresentValue) {
            writer.name("publicId")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(PublicIdValueAdapter))).toJson(writer, customScalarAdapters, publicId)
        }

        val url = value.url

        if (url is PresentValue) {
            writer.name("url")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(StringValueAdapter))).toJson(writer, customScalarAdapters, url)
        }

        val format = value.format

        if (format is PresentValue) {
            writer.name("format")
            Adapters.listOfNullable(Adapters.nullable(Adapters.list(FormatValueAdapter))).toJson(writer, customScalarAdapters, format)
        }
    }
}
