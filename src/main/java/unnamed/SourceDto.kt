package unnamed

/** Where an article comes from. */
data class SourceDto(val name: String?)
