package unnamed

import com.apollographql.apollo3.api.Operation

/** The signed-in user's video and the address of its source. */
data class VideoUrlData(val video: Video?) : Operation.Data {
    data class Video(val source: Source?)

    data class Source(val url: String?)
}
