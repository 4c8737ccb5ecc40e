package unnamed

object RowSerializer : tc {
    /**
     * The index of each name here is the branch number in b, so reordering this list remaps the
     * fields.
     */
    val RESPONSE_NAMES = listOf("__typename", "title", "url", "media", "credit")

    override fun b(reader: lj4, customScalarAdapters: uv1): Row {
        var __typename: String? = null
        var title: String? = null
        var url: String? = null
        var media: Media? = null
        var credit: String? = null

        while (true) {
            // Reading ends once I0 returns an index outside 0..4; a missing __typename then throws
            // at the !!.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> __typename = yc.a.b(reader, customScalarAdapters) as String?
                1 -> title = yc.i.b(reader, customScalarAdapters) as String?
                2 -> url = yc.i.b(reader, customScalarAdapters) as String?
                3 -> media = yc.b(yc.c(MediaSerializer))
                    .b(reader, customScalarAdapters) as Media?
                4 -> credit = yc.i.b(reader, customScalarAdapters) as String?
                else -> return Row(
                    __typename!!, title, url,
                    media,
                    credit
                )
            }
        }
    }

    override fun a(writer: gk4, customScalarAdapters: uv1, value: Any?) {
        val row = value as Row
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.V0("__typename")
        yc.a.a(writer, customScalarAdapters, row.__typename)
        writer.V0("title")
        yc.i.a(writer, customScalarAdapters, row.title)
        writer.V0("url")
        yc.i.a(writer, customScalarAdapters, row.url)
        writer.V0("media")
        yc.b(yc.c(MediaSerializer)).a(writer, customScalarAdapters, row.media)
        writer.V0("credit")
        yc.i.a(writer, customScalarAdapters, row.credit)
    }
}
