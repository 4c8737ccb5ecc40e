package unnamed

/** The news list's binding, as the list's loading callback names it. */
typealias NewsListBinding = BookmarkBinding
