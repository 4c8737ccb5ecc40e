package unnamed

/** An issue as its screen and the reader show it. */
data class MagazineIssue(
    val id: String,
    val title: String?,
    val number: Int,
    val coverUrl: String?,
    val coverRatio: Float,
    val isDownloaded: Boolean,
    val isBookmarked: Boolean,
    val productId: String?,
    val hasExtract: Boolean?,
    val lastReadPage: Int?,
    val defaultPage: Int?,
)
