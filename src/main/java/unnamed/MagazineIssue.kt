package unnamed

/** An issue as its screen and the reader show it; [lastReadPage] is the pager's index of the last page read. */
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
    val free: Boolean,
) {
    /** [isBookmarked], as the reader's screen reads it. */
    val bookmark_flag: Boolean
        get() = isBookmarked
}
