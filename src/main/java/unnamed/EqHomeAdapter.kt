package unnamed

/**
 * Writes [EqTypeInput] as its `eq` field; input types are never read back.
 */
public object EqHomeAdapter : JsonAdapter<EqTypeInput> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EqTypeInput) {
    writer.name("eq")
    // Always writes the constant Home; nothing from value is read.
    writer.value("Home")
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EqTypeInput = throw IllegalStateException("Input type used in output position")
}
