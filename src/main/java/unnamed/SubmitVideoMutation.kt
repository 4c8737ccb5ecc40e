/*
 * Sends the SubmitVideo GraphQL mutation through Apollo with four nullable string variables and
 * reads back the id the API returns. serializeVariables writes each variable, and DataAdapter maps
 * the answer's submitVideo field to SubmitVideoData.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

/** Submits the signed-in user's video: its address, id, caption and title. */
class SubmitVideoMutation(
    val videoUrl: String?,
    val id: String?,
    val caption: String?,
    val title: String?,
) : Operation<SubmitVideoData> {
    override fun id(): String = "submit-video-1"

    override fun name(): String = "SubmitVideo"

    override fun document(): String =
        "mutation SubmitVideo(\$videoUrl: String, \$id: String, \$caption: String, \$title: String) " +
            "{ submitVideo(videoUrl: \$videoUrl, id: \$id, caption: \$caption, title: \$title) }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables go in the document's order, and every name is written; a null value is
        // written as JSON null.
        for ((name, value) in listOf("videoUrl" to videoUrl, "id" to id, "caption" to caption, "title" to title)) {
            writer.name(name)
            NullableStringAdapter.toJson(writer, customScalarAdapters, value)
        }
    }

    override fun adapter(): Adapter<SubmitVideoData> = DataAdapter

    /**
     * The root field has no selections: the answer's submitVideo is a single string that
     * DataAdapter reads directly.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    private object DataAdapter : ReadOnlyDataAdapter<SubmitVideoData>() {
        // An answer without submitVideo gives a null id.
        override fun read(data: Map<String, Any?>): SubmitVideoData =
            SubmitVideoData(data["submitVideo"] as String?)
    }
}
