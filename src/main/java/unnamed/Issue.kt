package unnamed

/** An issue as the reader opens it: [hash] asks the backend for its reading ticket. */
class Issue(
    val id: String,
    val hash: String,
    val coverUrl: String?,
    private val wantedOffline: Boolean
) {
    /** Whether the user asked for the issue to be kept on the device. */
    fun isDownloaded(): Boolean = wantedOffline
}
