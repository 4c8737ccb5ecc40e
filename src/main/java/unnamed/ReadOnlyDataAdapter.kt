package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The adapter of an operation's data that the app only reads: [read] maps the answer's JSON object. */
abstract class ReadOnlyDataAdapter<D> : Adapter<D> {
    abstract fun read(data: Map<String, Any?>): D

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D =
        read(AnyAdapter.fromJson(reader, customScalarAdapters) as Map<String, Any?>)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) {
        throw UnsupportedOperationException("${javaClass.name} is only read")
    }
}
