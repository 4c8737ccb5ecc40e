package unnamed

/** A tag of an article, whichever source it came from. */
interface TagItem
