package unnamed

/** The issue open in the reader, as the kiosk database holds it. */
data class ReaderIssue(
    val id: String,
    val cover: String?,
    val free: Boolean,
    val storeProductId: String?,
    val wantedOffline: Boolean,
    val bookmark_flag: Boolean,
    val lastSeenPage: Int?
)
