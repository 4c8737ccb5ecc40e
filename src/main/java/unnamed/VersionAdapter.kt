package unnamed

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

public object VersionAdapter : Adapter<TagVersion> {
  /**
   * @param writer - JSON writer
   * @param customScalarAdapters - used to retrieve custom scalar type adapters for writing
   * @param value - value to be written
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagVersion
  ) {
    // The field names written here match RESPONSE_KEYS, so the output reads back through b.
    writer.name("tag")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.tag)
    writer.name("version")
    IntAdapter.toJson(writer, customScalarAdapters, value.version)
  }

  /**
   * @param reader - JSON reader
   * @param customScalarAdapters - used to retrieve custom scalar type adapters for reading
   *
   * @return a mapped model read from JSON using the reader
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagVersion {
    var tag: String? = null
    var version: Int? = null

    // Reads until I0 returns an index outside RESPONSE_KEYS. A missing tag or version then throws
    // at the !!.
    loop@while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> tag = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> version = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
        else -> break@loop
      }
    }
    return TagVersion(
      tag = tag!!,
      version = version!!
    )
  }

  /**
   * The order matters: index 0 selects tag and index 1 selects version.
   */
  @JvmField
  val RESPONSE_KEYS = listOf("tag", "version")
}
