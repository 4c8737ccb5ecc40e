/*
 * Reads and writes EdgesData, whose single field, edges, is a list of nullable objects that
 * EdgeAdapter2 handles in both directions.
 */
package unnamed

public object EdgesAdapter : JsonAdapter<EdgesData> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgesData {
        var _edges: List<EdgeType?>? = null
        while(true) {
            // Index 0 means the name edges; any other result ends the loop.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 ->  _edges = Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If edges was never read, the !! throws NullPointerException.
        return EdgesData(edges = _edges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EdgesData) {
        writer.name("edges")
        Adapters.list(Adapters.nullable(Adapters.obj(EdgeAdapter2))).toJson(writer, customScalarAdapters, value.edges)
    }
}
