/*
 * Writes and reads a result that holds one nullable response node under the key "response";
 * ResponseNodeAdapter handles the node itself.
 */
package unnamed

object ResponseAdapter : GraphqlAdapter<ResponseResult> {
    /**
     * Fields
     */
    @JvmField
    val RESPONSE_FIELDS: List<String> = ListUtils.singletonList("response")

    override fun toJson(writer: JsonOutput, customScalarAdapters: ScalarAdapters, value: ResponseResult) {
        writer.name("response")
        AdapterUtils.nullable(AdapterUtils.obj(ResponseNodeAdapter)).toJson(writer, customScalarAdapters, value.response)
    }

    override fun fromJson(reader: JsonInput, customScalarAdapters: ScalarAdapters): ResponseResult {
        var response: ResponseNode? = null
        // Loops while the next name matches the only field. A repeated key leaves the last value,
        // and an absent key yields a null response.
        while (reader.selectName(RESPONSE_FIELDS) == 0) {
            response = AdapterUtils.nullable(AdapterUtils.obj(ResponseNodeAdapter)).fromJson(reader, customScalarAdapters) as ResponseNode?
        }
        return ResponseResult(response)
    }
}
