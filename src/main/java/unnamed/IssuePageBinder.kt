package unnamed

/** Binds an issuePage row in the column order of its INSERT (issueId, page, imageUrl, pdfUrl, loaded). */
class IssuePageBinder(
    private val issueId: String,
    queries: IssuePageQueries,
    private val page: Long,
    private val imageUrl: String?,
    private val pdfUrl: String?,
    private val loaded: Boolean
) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, issueId)
        statement.bindLong(1, page)
        statement.bindString(2, imageUrl)
        statement.bindString(3, pdfUrl)
        statement.bindBoolean(4, loaded)
    }
}
