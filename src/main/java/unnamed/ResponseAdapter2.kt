/*
 * Reads and writes a Response that has one "response" field, using the ResponseFields adapter that
 * yc wraps.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

object ResponseAdapter2 : Adapter<Response> {

    val RESPONSE_NAMES: List<String> = listOf("response")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Response {
        var response: ResponseData? = null
        while (true) {
            // A result of 0 reads the field; any other result ends the loop. If the field never
            // appears, response stays null.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> response = yc.b(yc.c(ResponseFields)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return Response(response = response)
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Response) {
        writer.V0("response")
        yc.b(yc.c(ResponseFields)).a(writer, customScalarAdapters, value.response)
    }


}
