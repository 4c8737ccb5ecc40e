package com.telsanex.bliss.network.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime

/** Reads and writes an [OffsetDateTime] as ISO-8601 text (`2024-05-31T08:00:00+02:00`); null stays null. */
class OffsetDateTimeParser : JsonAdapter<OffsetDateTime>() {
    override fun fromJson(reader: JsonReader): OffsetDateTime? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else OffsetDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        writer.value(value?.toString())
    }
}
