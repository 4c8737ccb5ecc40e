/*
 * Reads and writes the image fields object as Apollo JSON, one field at a time. fromJson asks
 * selectName for the index of each incoming name in FIELD_NAMES and stores the value in the
 * matching local, looping until an index outside 0 to 6 ends the loop, then builds ImageFields.
 * toJson writes the same seven names in the same order, writing null for absent optional values.
 * __typename is the only required field, and the focus point goes through FocusPointAdapter as a
 * nullable object.
 */
package unnamed

import unnamed.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * An object which knows how to read & write values of type [ImageFields].
 */
public object ImageFieldsAdapter : Adapter<ImageFields> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ImageFields {
        // Each local starts null, so fields absent from the JSON stay null in the result.
        var __typename: String? = null
        var url: String? = null
        var urlTemplate: String? = null
        var credit: String? = null
        var caption: String? = null
        var ratio: Double? = null
        var focusPoint: FocusPoint? = null

        while (true) {
            // Each branch index is the name's position in FIELD_NAMES, so the list order and these
            // branches must change together.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> urlTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> credit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> ratio = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> focusPoint =
                        FocusPointAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ImageFields(
            __typename = __typename!!,
            url = url,
            urlTemplate = urlTemplate,
            credit = credit,
            caption = caption,
            ratio = ratio,
            focusPoint = focusPoint,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ImageFields,
    ) {
        // These names must match FIELD_NAMES so written output reads back through fromJson.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

        writer.name("urlTemplate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlTemplate)

        writer.name("credit")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.credit)

        writer.name("caption")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)

        writer.name("ratio")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratio)

        writer.name("focusPoint")
        FocusPointAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.focusPoint)
    }

    /**
     * The order here fixes the indices fromJson matches on.
     */
    public val FIELD_NAMES: List<String> = listOf(
        "__typename",
        "url",
        "urlTemplate",
        "credit",
        "caption",
        "ratio",
        "focusPoint",
    )
}
