package unnamed

/** A row of the issuePage table. */
data class IssuePage(
    val issueId: String,
    val page: Long,
    val imageUrl: String?,
    val pdfUrl: String?,
    val loaded: Boolean
)
