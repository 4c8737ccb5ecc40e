/*
 * Converts a Photo to and from its JSON response form. fromJson loops while the reader matches
 * field names against RESPONSE_NAMES, stores each value in a local by its index, and builds the
 * Photo once the reader reports no further known name. toJson writes the same seven fields in the
 * same order.
 */
package unnamed

object ActivityContractAdapter : ResponseAdapter<Photo> {
  /**
   * The order matters, because selectName returns an index into this list and fromJson's branches
   * 0 to 6 depend on it.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "url",
    "urlTemplate",
    "credit",
    "caption",
    "ratio",
    "focusPoint"
  )

  override fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapterSet): Photo {
    var __typename: String? = null
    var url: String? = null
    var urlTemplate: String? = null
    var credit: String? = null
    var caption: String? = null
    var ratio: Double? = null
    var focusPoint: FocusPoint? = null

    // If a name appears twice, the later value replaces the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = BuiltInAdapters.NonNullStringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> url = BuiltInAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        2 -> urlTemplate = BuiltInAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> credit = BuiltInAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        4 -> caption = BuiltInAdapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        5 -> ratio = BuiltInAdapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters) as Double?
        6 -> focusPoint = BuiltInAdapters.nullable(BuiltInAdapters.obj(FocusPointAdapter))
          .fromJson(reader, customScalarAdapters) as FocusPoint?
        else -> {
          // __typename is required, so the !! throws NullPointerException when it never appeared.
          // Every other field that was absent stays null.
          return Photo(__typename!!, url, urlTemplate, credit, caption, ratio, focusPoint)
        }
      }
    }
  }

  override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: ScalarAdapterSet,
      `value`: Photo
  ) {
    writer.name("__typename")
    BuiltInAdapters.NonNullStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("url")
    BuiltInAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("urlTemplate")
    BuiltInAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.urlTemplate)
    writer.name("credit")
    BuiltInAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.credit)
    writer.name("caption")
    BuiltInAdapters.StringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("ratio")
    BuiltInAdapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratio)
    writer.name("focusPoint")
    BuiltInAdapters.nullable(BuiltInAdapters.obj(FocusPointAdapter)).toJson(writer, customScalarAdapters, value.focusPoint)
  }
}
