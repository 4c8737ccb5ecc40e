package unnamed

/** Columnists' articles: only them, or all but them. */
enum class FilterOptions { ONLY, EXCLUDE }
