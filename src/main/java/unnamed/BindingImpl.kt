package unnamed

/** The binding of the user's issue lists. */
typealias BindingImpl = BookmarkBinding
