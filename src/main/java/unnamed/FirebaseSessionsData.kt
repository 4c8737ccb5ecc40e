package unnamed

/** Data class to store Firebase Session related info. */
public data class FirebaseSessionsData(
    public val sessionId: String?,
)
