/*
 * Converts a GraphQL Row to and from JSON with Apollo adapters. fromJson reads the listed fields
 * in any order and builds the Row once no listed name remains. toJson writes the five fields in
 * RESPONSE_NAMES order.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object RowSerializer : Adapter<Row> {
    /**
     * The position of each name is the index selectName returns, and fromJson switches on that
     * index, so the order must match the when branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "title", "url", "media", "credit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Row {
        var __typename: String? = null
        var title: String? = null
        var url: String? = null
        // Read through ImageAdapter wrapped as a nullable object, so a JSON null leaves media
        // null.
        var media: Media? = null
        var credit: String? = null

        while (true) {
            // A result outside 0 to 4 means no listed name remains, and the Row is built from
            // whatever was read.
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename is the only required field: if the JSON lacks it, the !! in the Row
                // construction throws.
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> media = Adapters.nullable(Adapters.obj(ImageAdapter))
                    .fromJson(reader, customScalarAdapters) as Media?
                4 -> credit = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> return Row(
                    __typename!!, title, url,
                    media,
                    credit
                )
            }
        }
    }

    /**
     * Writes the four nullable fields even when their value is null, so every output object
     * carries all five names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Row) {
        val row = value as Row
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, row.__typename)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, row.title)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, row.url)
        writer.name("media")
        Adapters.nullable(Adapters.obj(ImageAdapter)).toJson(writer, customScalarAdapters, row.media)
        writer.name("credit")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, row.credit)
    }
}
