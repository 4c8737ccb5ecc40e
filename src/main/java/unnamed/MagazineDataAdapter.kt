package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

/*
  __typename: String!
  id: String!
  title: String
  slug: String
  url: object
*/

object MagazineDataAdapter : Adapter<MagazineData> {
  /**
   * Positions in this list are the indexes that b switches on.
   */
  val RESPONSE_NAMES = listOf("__typename", "id", "title", "slug", "url")

  /**
   * Each matched name fills its local variable, and the loop ends on the first result that is not
   * 0 to 4.
   */
  override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MagazineData {
    var __typename: String? = null
    var id: String? = null
    var title: String? = null
    var slug: String? = null
    var url: MagazineUrl? = null
    loop@ while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        // The __typename and id fields use yc.a, while the nullable title and slug use yc.i, on
        // both read and write.
        0 -> __typename = yc.a.b(reader, customScalarAdapters) as String?
        1 -> id = yc.a.b(reader, customScalarAdapters) as String?
        2 -> title = yc.i.b(reader, customScalarAdapters) as String?
        3 -> slug = yc.i.b(reader, customScalarAdapters) as String?
        4 -> url = yc.b(yc.c(MagazineUrlAdapter)).b(reader, customScalarAdapters) as MagazineUrl?
        else -> break@loop
      }
    }
    // The !! throws NullPointerException if __typename or id was never read or was read as null.
    return MagazineData(
        __typename = __typename!!,
        id = id!!,
        title = title,
        slug = slug,
        url = url
    )
  }

  /**
   * Writes every name followed by its value in RESPONSE_NAMES order, so all five keys are emitted
   * even when a value is null.
   */
  override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MagazineData) {
    writer.V0("__typename")
    yc.a.a(writer, customScalarAdapters, value.__typename)
    writer.V0("id")
    yc.a.a(writer, customScalarAdapters, value.id)
    writer.V0("title")
    yc.i.a(writer, customScalarAdapters, value.title)
    writer.V0("slug")
    yc.i.a(writer, customScalarAdapters, value.slug)
    writer.V0("url")
    yc.b(yc.c(MagazineUrlAdapter)).a(writer, customScalarAdapters, value.url)
  }
}
