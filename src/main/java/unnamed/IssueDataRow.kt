package unnamed

/** A row of the issueData table: what is known of a downloaded issue. */
data class IssueDataRow(
    val id: String,
    val summary: String?,
    val assets: String?,
    val loaded: Boolean,
    val urlACPM: String?,
    val lastModified: Long
)
