package unnamed

/**
 * Keeps in the brand table only the brands of [ids]. [form] is the schema's query form; both
 * forms run the same statements.
 */
class BrandIdsQuery(
    private val queries: BrandQueries,
    private val ids: List<String>,
    @Suppress("unused") private val form: Int = 0
) {
    /** Deletes the other brands; true when there were any. */
    fun execute(): Boolean {
        val placeholders = ids.joinToString(", ", "(", ")") { "?" }
        val removed = queries.driver.execute(null, "DELETE FROM brand WHERE id NOT IN $placeholders", ids.size) {
            ids.forEachIndexed { index, id -> bindString(index, id) }
        }.value
        if (removed > 0) queries.notifyQueries(0, QueryNotifiers.brand)
        return removed > 0
    }
}
