package unnamed

/** Reads the columns of `SELECT * FROM issuePage` in table order and hands them to [factory]. */
class IssuePageRowMapper(
    private val factory: (String, Long, String?, String?, Boolean) -> IssuePage,
    queries: IssuePageQueries,
    mode: Int
) : (SqlCursor) -> IssuePage {
    override fun invoke(cursor: SqlCursor): IssuePage = factory(
        cursor.getString(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2),
        cursor.getString(3),
        cursor.getBoolean(4)!!
    )
}
