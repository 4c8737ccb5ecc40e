package unnamed

object ResponseAdapter2 : tc<Response> {

    val RESPONSE_NAMES: List<String> = listOf("response")

    override fun b(reader: lj4, customScalarAdapters: uv1): Response {
        var response: ResponseData? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> response = yc.b(yc.c(ResponseFields)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return Response(response = response)
    }

    override fun a(writer: gk4, customScalarAdapters: uv1, value: Response) {
        writer.V0("response")
        yc.b(yc.c(ResponseFields)).a(writer, customScalarAdapters, value.response)
    }


}
