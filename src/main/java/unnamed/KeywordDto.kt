package unnamed

/** A keyword of an article. */
data class KeywordDto(val value: String?)
