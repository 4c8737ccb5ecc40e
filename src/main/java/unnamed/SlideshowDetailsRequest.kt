package unnamed

import com.apollographql.apollo3.api.Optional

/** The content API's query for one slideshow with its details. */
class SlideshowDetailsRequest(
    val input: Map<String, Any?>,
    val imageFormat: Optional<String>,
    val relatedCount: Optional<Int>,
    val options: Optional<SlideshowOptions>,
)
