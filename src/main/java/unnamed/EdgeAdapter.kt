/*
 * Converts Edge values to and from JSON: the writer emits __typename, cursor and item in fixed
 * order, and the reader fills nullable locals by key index until I0 returns an index outside the
 * known ones.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object EdgeAdapter : Adapter<Edge> {
    /**
     * The position in this list is the index I0 returns, so reordering it must be matched in the
     * when branches of b.
     */
    val RESPONSE_KEYS: List<String> = CollectionUtils2.listOf(
        arrayOf("__typename", "cursor", "item")
    )

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.V0("__typename")
        yc.a.a(writer, customScalarAdapters, value.typename)
        writer.V0("cursor")
        yc.a.a(writer, customScalarAdapters, value.cursor)
        writer.V0("item")
        yc.c(EdgeItemAdapter).a(writer, customScalarAdapters, value.item)
    }

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var typename: String? = null
        var cursor: String? = null
        var item: EdgeItem? = null
        while (true) {
            when (reader.I0(RESPONSE_KEYS)) {
                0 -> typename = yc.a.b(reader, customScalarAdapters)
                1 -> cursor = yc.a.b(reader, customScalarAdapters)
                2 -> item = yc.c(EdgeItemAdapter).b(reader, customScalarAdapters)
                else -> break
            }
        }


        // A key absent from the input leaves its local null, and the !! then throws
        // NullPointerException instead of building an Edge.
        return Edge(typename!!, cursor!!, item!!)
    }
}
