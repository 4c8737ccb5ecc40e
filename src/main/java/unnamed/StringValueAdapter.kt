package unnamed

/** Reads and writes a string value: an ID, a URL or an enum by its raw name. */
object StringValueAdapter : JsonAdapter<String> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String =
        reader.nextString()!!

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        writer.value(value)
    }
}
