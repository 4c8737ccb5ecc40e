package unnamed

/** How much of each article the content API gives. */
enum class ContentLevel { RICH }
