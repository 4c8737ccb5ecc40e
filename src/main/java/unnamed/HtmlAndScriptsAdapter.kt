/*
 * Converts HtmlContent to and from a JSON object with two nullable string fields, html and
 * scripts.
 */
package unnamed

object HtmlAndScriptsAdapter : TypeAdapter<HtmlContent> {
    @JvmField
    val NAMES = listOf("html", "scripts")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HtmlContent) {
        writer.name("html")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.html)
        writer.name("scripts")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.scripts)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HtmlContent {
        var html: String? = null
        var scripts: String? = null
        while (true) {
            // selectName gives the index of the next field in NAMES, and any other result returns
            // the object built so far; a missing field stays null, and a repeated field overwrites
            // the earlier value.
            when (reader.selectName(NAMES)) {
                0 -> html = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> scripts = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return HtmlContent(html, scripts)
            }
        }
    }
}
