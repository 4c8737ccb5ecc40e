// Stands in for kotlinx-serialization-json's Composer (internal there), the base of
// QuotedNumberWriter, over the project's JSON writer: writeQuoted writes a number's text as a
// string, writeUnquoted as a bare number.
package unnamed

import com.apollographql.apollo3.api.json.JsonNumber

abstract class JsonValueWriter(private val writer: JsonWriter) {
    abstract fun writeByte(value: Byte)

    abstract fun writeShort(value: Short)

    abstract fun writeUnsignedInt(value: Int)

    abstract fun writeLong(value: Long)

    fun writeQuoted(text: String) {
        writer.value(text)
    }

    fun writeUnquoted(text: String) {
        writer.value(JsonNumber(text))
    }
}
