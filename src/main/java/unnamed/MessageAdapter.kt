package unnamed

/*
  message: String
*/

object MessageAdapter : tc<Message> {
  val RESPONSE_NAMES = listOf("message")

  override fun b(reader: lj4, customScalarAdapters: uv1): Message {
    var message: String? = null
    // The loop reads fields until I0 returns an index outside RESPONSE_NAMES. message stays null
    // if it is absent.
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

  override fun a(writer: gk4, customScalarAdapters: uv1, value: Message) {
    writer.V0("message")
    yc.i.a(writer, customScalarAdapters, value.message)
  }
}
