/*
 * Converts EdgeType to and from JSON. fromJson matches each incoming name against RESPONSE_NAMES,
 * keeps the value in a local, and builds the EdgeType once the loop ends; toJson writes the same
 * three names in the same order, using indexedAdapter6 for both strings and a nullable ItemAdapter
 * for item.
 */
package unnamed

public object EdgeAdapter2 : JsonAdapter<EdgeType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EdgeType {
    var __typename: kotlin.String? = null
    var cursor: kotlin.String? = null
    var item: Item? = null
    while(true) {
      // selectName yields a position in RESPONSE_NAMES, so the branch numbers here must stay
      // aligned with that list's order; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename =
            Adapters.indexedAdapter6.fromJson(reader, customScalarAdapters)
        1 -> cursor = Adapters.indexedAdapter6.fromJson(reader, customScalarAdapters)
        2 -> item = Adapters.nullable(Adapters.obj(ItemAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field throws here, except item, which is read through a nullable adapter and
    // may be null.
    return EdgeType(
      __typename = __typename!!,
      cursor = cursor!!,
      item = item,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EdgeType,
  ) {
    writer.name("__typename")
    Adapters.indexedAdapter6.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("cursor")
    Adapters.indexedAdapter6.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("item")
    Adapters.nullable(Adapters.obj(ItemAdapter)).toJson(writer, customScalarAdapters, value.item)
  }

  public val RESPONSE_NAMES: List<kotlin.String> = listOf(
    "__typename",
    "cursor",
    "item",
  )
}
