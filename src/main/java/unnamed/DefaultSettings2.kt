package unnamed

/** The origin of a subscription: the content's public id and the kind of place (0: an article). */
data class DefaultSettings2(val publicId: String, val kind: Int)
