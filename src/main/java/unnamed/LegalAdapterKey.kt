/*
 * Reads and writes the legal block's cdd list of term versions through Apollo's JSON adapters.
 */
package unnamed

object LegalAdapterKey : JsonAdapter<LegalInfo> {
    private val RESPONSE_NAMES = listOf("cdd")
    private val cddAdapter = Adapters.nullable(Adapters.list(Adapters.obj(VersionAdapter)))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalInfo {
        var cdd: List<LegalTerms>? = null
        while (true) {
            // Any result other than 0 ends the loop, so an answer without cdd yields a null list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cdd = cddAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LegalInfo(cdd)
    }

    /**
     * Always writes the cdd name, even when the list is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalInfo) {
        writer.name("cdd")
        cddAdapter.toJson(writer, customScalarAdapters, value.cdd)
    }
}
