/*
 * Writes an issueData row's six values into statement parameters 0 to 5. loaded is bound as a
 * boolean and lastModified as a long.
 */
package unnamed

/** Binds an issueData row in the column order of its INSERT. */
class IssueDataBinder(
    private val id: String,
    private val summary: String?,
    private val assets: String?,
    private val loaded: Boolean,
    private val urlACPM: String?,
    private val lastModified: Long,
    queries: IssueDataQueries
) : (SqlStatement) -> Unit {
    /**
     * The statement binds by position, so swapping two of these calls would store the values in
     * the wrong columns.
     */
    override fun invoke(statement: SqlStatement) {
        statement.bindString(0, id)
        statement.bindString(1, summary)
        statement.bindString(2, assets)
        statement.bindBoolean(3, loaded)
        statement.bindString(4, urlACPM)
        statement.bindLong(5, lastModified)
    }
}
