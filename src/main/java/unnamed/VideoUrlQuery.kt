/*
 * Defines a GraphQL query that has no variables. DataAdapter maps its answer to VideoUrlData, with
 * a nested Video and Source.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/** The signed-in user's video: its source's address. */
class VideoUrlQuery : Operation<VideoUrlData> {
    override fun id(): String = "video-url-1"

    override fun name(): String = "VideoUrl"

    override fun document(): String = "query VideoUrl { video { source { url } } }"

    /**
     * The query takes no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<VideoUrlData> = DataAdapter

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    @Suppress("UNCHECKED_CAST")
    private object DataAdapter : ReadOnlyDataAdapter<VideoUrlData>() {
        override fun read(data: Map<String, Any?>): VideoUrlData {
            // Each level is optional. A missing video gives a null video, a missing source gives a
            // Video with a null source, and url itself may be null.
            val video = data["video"] as Map<String, Any?>?
            val source = video?.get("source") as Map<String, Any?>?
            return VideoUrlData(video?.let { VideoUrlData.Video(source?.let { VideoUrlData.Source(it["url"] as String?) }) })
        }
    }
}
