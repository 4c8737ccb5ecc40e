package unnamed

import com.apollographql.apollo3.api.Optional

/** The content API's slideshow list query: its filter [input] and page size [first]. */
class SlideshowRequest(val input: Map<String, Any?>, val first: Optional<Int>)
