package unnamed

import com.apollographql.apollo3.api.Operation

/** The id the content API gave the submitted video. */
data class SubmitVideoData(val submitVideo: String?) : Operation.Data
