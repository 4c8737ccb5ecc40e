/*
 * Converts Slideshows to and from JSON as a single nullable "slideshows" field, whose value is
 * handled by EdgesAdapter.
 */
package unnamed

object SlideshowsAdapter : JsonAdapter<Slideshows> {
    val RESPONSE_NAMES: List<String> = listOf(
        "slideshows"
    )
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slideshows) {
        writer.name("slideshows")
        Adapters.nullable(Adapters.obj(EdgesAdapter)).toJson(writer, customScalarAdapters, value.edges)
    }
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slideshows {
        var edges: EdgesData? = null
        // The loop reads the field while selectName returns index 0 and stops at any other result,
        // so a missing field leaves edges null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = Adapters.nullable(Adapters.obj(EdgesAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Slideshows(
            edges = edges
        )
    }
}
