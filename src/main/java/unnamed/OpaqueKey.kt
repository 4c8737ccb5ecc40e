package unnamed

/**
 * As a data class, equality and hashCode depend only on key.
 */
data class OpaqueKey(
    /**
     * The key to be used when hashing this object.
     */
    val key: String
)
