package unnamed

import com.apollographql.apollo3.api.IntAdapter

object LegalTermsAdapter : JsonAdapter<LegalTerms> {
    private val RESPONSE_NAMES = listOf("tag", "version")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LegalTerms {
        var tag: String? = null
        var version: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tag = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> version = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LegalTerms(tag!!, version!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LegalTerms) {
        writer.name("tag")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("version")
        IntAdapter.toJson(writer, customScalarAdapters, value.version)
    }
}
