package unnamed

class ExecuteBlock(
    private val ids: Collection<String>,
    private val andSyncStatus: Boolean
) : (SqlStatement) -> Unit {

    override fun invoke(stmt: SqlStatement) {
        stmt.apply {
            // The sync flag is bound first, the ids follow from position 1
            bindBoolean(0, andSyncStatus)
            // Ids fill consecutive positions, e.g. three ids bind positions 1, 2 and 3.
            ids.forEachIndexed { index, id -> bindString(index + 1, id) }
        }
    }
}
