/*
 * Converts the GraphQL Image object to and from JSON. b reads fields in any order until the reader
 * yields an index outside 0 to 5, and then builds the Image. a writes all six keys in a fixed
 * order using the matching shared adapters from yc.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object ImageAdapter2 : Adapter<Image> {

    /**
     * The when branches in b depend on this order, with index 0 for __typename through 5 for
     * ratio. Reordering the list would put values into the wrong fields.
     */
    val RESPONSE_NAMES = CollectionUtils2.g(
        "__typename", "title", "url", "urlTemplate", "credit", "ratio"
    )

    override fun b(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Image {
        // A field that never appears in the input stays null, except for __typename, which is
        // required below.
        var __typename: String? = null
        var title: String? = null
         var url: String? = null
        var urlTemplate : String? = null
         var credit: String? = null
        var ratio = null as Double?

        while (true) {
            val index = reader.I0(
                RESPONSE_NAMES
            )
            when (index) {
                // __typename goes through the non-nullable adapter, while the other five fields
                // use nullable ones.
                0 -> __typename = yc.indexedAdapter6.b(reader, customScalarAdapters) as String
                1 -> title = yc.nullableAdapter6.b(reader, customScalarAdapters) as String?
                2 -> url = yc.nullableAdapter6.b(reader, customScalarAdapters) as String?
                3 -> urlTemplate = yc.nullableAdapter6.b(reader, customScalarAdapters) as String?
                4 -> credit = yc.nullableAdapter6.b(reader, customScalarAdapters) as String?
                5 -> ratio = yc.nullableAdapter2.b(reader, customScalarAdapters) as Double?
                else -> {
                    // Any index other than 0 to 5 ends the read. If __typename was never read, the
                    // !! throws NullPointerException.
                    return Image(
                        __typename!!,
                        title,
                        url,
                        urlTemplate,
                        credit,
                        ratio
                    )
                }
            }
        }
    }

    /**
     * Every key is written, even when its value is null, and the nullable adapters decide how a
     * null value appears.
     */
    override fun a(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Image
    ) {

        writer.V0("__typename")
        yc.indexedAdapter6.a(
            writer,
            customScalarAdapters,
            value.__typename
        )
        writer.V0("title")
        yc.nullableAdapter6.a(
            writer,
            customScalarAdapters,
            value.title
        )
        writer.V0("url")
        yc.nullableAdapter6.a(
            writer,
            customScalarAdapters,
            value.url
        )

        writer.V0("urlTemplate")
        yc.nullableAdapter6.a(
            writer,
            customScalarAdapters,
            value.urlTemplate
        )

        writer.V0("credit")
        yc.nullableAdapter6.a(
            writer,
            customScalarAdapters,
            value.credit
        )

        writer.V0("ratio")
        yc.nullableAdapter2.a(
            writer,
            customScalarAdapters,
            value.ratio
        )
    }

}
