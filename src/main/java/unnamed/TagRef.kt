package unnamed

/** A tag of an article, as the Tag fragment gives it. */
class TagRef(val slug: String, val title: String)
