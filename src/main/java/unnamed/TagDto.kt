package unnamed

/** A tag of an article. */
data class TagDto(val slug: String, val label: String) : TagItem
