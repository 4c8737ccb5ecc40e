/*
 * Writes qw5 as an object with the single field "response", using the same nested adapter for
 * writing and reading. read loops while reader.I0 returns 0 and stops on any other result, so
 * response stays null if the field never appears.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter

object ResponseAdapter3 : Adapter<qw5> {
  @JvmField
  val fieldNames: List<String> = ListUtils.b("response")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: qw5) {
    writer.V0("response")

    yc.b(yc.c(tw5)).write(writer, customScalarAdapters, `value`.a)

  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): qw5 {
    var response: pw5? = null

    while (true) {
      when (reader.I0(fieldNames)) {
        0 -> response = yc.b(yc.c(tw5)).read(reader, customScalarAdapters)
        else -> break
      }
    }

    return qw5(
      response
    )
  }
}
