/*
 * Reads and writes an ArticleContent as a JSON object whose one "content" field is a list of
 * nullable nodes, each handled by ArticleNodeAdapter.
 */
package unnamed

object ArticleContentAdapter : JsonAdapter<ArticleContent> {
	private val RESPONSE_NAMES = listOf("content")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContent {
		var content: List<ArticleNode?>? = null
		// Reading stops at the first selectName result other than 0.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> content = Adapters.list(Adapters.nullable(Adapters.obj(ArticleNodeAdapter))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Throws if "content" never appeared.
		return ArticleContent(
			content = content!!
				)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContent) {
		writer.name("content")
		Adapters.list(Adapters.nullable(Adapters.obj(ArticleNodeAdapter))).toJson(writer, customScalarAdapters, value.content)
	}
}
