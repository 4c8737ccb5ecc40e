package unnamed

/** A brand as the content schema's Brand enum: its code. */
object BrandValueAdapter : JsonAdapter<Brand> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand =
        Brand(reader.nextString()!!, false)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brand) {
        writer.value(value.value)
    }
}
