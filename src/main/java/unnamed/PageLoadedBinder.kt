package unnamed

/** Binds `UPDATE issuePage SET loaded = ? WHERE issueId = ? AND page = ?`. */
class PageLoadedBinder(
    private val loaded: Boolean,
    private val issueId: String,
    queries: IssuePageQueries,
    private val page: Int
) : (SqlStatement) -> Unit {
    override fun invoke(statement: SqlStatement) {
        statement.bindBoolean(0, loaded)
        statement.bindString(1, issueId)
        statement.bindLong(2, page.toLong())
    }
}
