package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

/*
  message: String
*/

object MessageAdapter : Adapter<Message> {
  /**
   * There is one name, so index 0 is the only one b handles.
   */
  val RESPONSE_NAMES = listOf("message")

  override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message {
    var message: String? = null
    // Any other index ends the loop, so a missing key leaves message as null.
    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> message = yc.i.b(reader, customScalarAdapters) as String?
        else -> break@loop
      }
    }
    return Message(
        message = message
    )
  }

  /**
   * The key is written even when message is null.
   */
  override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message) {
    writer.V0("message")
    yc.i.a(writer, customScalarAdapters, value.message)
  }
}
